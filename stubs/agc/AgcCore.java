// Stand-in for Huawei AGConnect's core singleton; it does nothing.
package agc;

public final class AgcCore {
    public static final AgcCore instance = new AgcCore();
}
