/*
 * Single-method callback that hands back an untyped result object.
 */
package app.effect;

public interface ResultCallback {
    void onResult(Object result);
}
