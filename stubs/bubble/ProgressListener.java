// Part of the small working replacement of MagicShow's BubbleSeekBar: its release listener.
package bubble;

public interface ProgressListener {
}
