// A stand-in for MagicShow's MagicBaseView.ScaleType: how MagicImageView fits its picture.
package base;

public enum ScaleType {
    CENTER_INSIDE
}
