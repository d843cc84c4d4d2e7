/*
 * Keeps the home screen's views as final fields: a banner with its indicator, four ImageButtons
 * and eight tool entries. The caller finds every view and passes it to the constructor, which only
 * stores each one under a new name.
 */
package databinding;

import android.widget.ImageButton;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;

/**
 * Views of activity_main, bound by BindingFactory index 4.
 */
public final class MainBinding {
    public final LinearLayoutCompat root;
    public final Banner banner;
    public final RectangleIndicator indicator;
    public final ImageButton settingsButton;
    public final ImageButton colorButton;
    public final ImageButton contrastButton;
    public final ImageButton cameraButton;
    /**
     * These eight tool entries are typed as LinearLayoutCompat containers, unlike the four
     * ImageButton fields above.
     */
    public final LinearLayoutCompat cropButton;
    public final LinearLayoutCompat cutoutButton;
    public final LinearLayoutCompat colorizeButton;
    public final LinearLayoutCompat qualityButton;
    public final LinearLayoutCompat filterButton;
    public final LinearLayoutCompat beautyButton;
    public final LinearLayoutCompat watermarkButton;
    public final LinearLayoutCompat credentialButton;

    /**
     * Parameter order follows the old id names, not the field order. Several parameters share a
     * type (eight LinearLayoutCompat, three ImageButton), so a misplaced argument compiles and
     * binds the wrong entry. Check each parameter against the assignment below it.
     */
    public MainBinding(LinearLayoutCompat root, Banner banner, LinearLayoutCompat homeBeauty, LinearLayoutCompat homeBlackAndWhite, ImageButton homeCamera, ImageButton homeColor, ImageButton homeContrast, LinearLayoutCompat homeCrop, LinearLayoutCompat homeCutout, LinearLayoutCompat homeFilter, LinearLayoutCompat homeIdPhoto, LinearLayoutCompat homeQuality, ImageButton homeSet, LinearLayoutCompat homeWatermark, RectangleIndicator indicator) {
        this.root = root;
        this.banner = banner;
        this.indicator = indicator;
        this.settingsButton = homeSet;
        this.colorButton = homeColor;
        this.contrastButton = homeContrast;
        this.cameraButton = homeCamera;
        this.cropButton = homeCrop;
        this.cutoutButton = homeCutout;
        // homeBlackAndWhite is stored as colorizeButton.
        this.colorizeButton = homeBlackAndWhite;
        this.qualityButton = homeQuality;
        this.filterButton = homeFilter;
        this.beautyButton = homeBeauty;
        this.watermarkButton = homeWatermark;
        // homeIdPhoto is stored as credentialButton, and homeSet as settingsButton above.
        this.credentialButton = homeIdPhoto;
    }
}
