package app.ui.listeners;

/** Told which plan the user picked in the VIP price list. */
public interface VipSelectListener {
    void applyData(Object vipType);
}
