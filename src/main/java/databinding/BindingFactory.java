/*
 * Builds one screen's view binding when invoke() is called. The index fixed at construction picks
 * three things together: the activity class the host is cast to, the layout inflated through that
 * activity's LayoutInflater, and the binding class returned. Within a branch, each required child
 * is found with ViewBindings.findChildViewById in alphabetical order of id name, and missingId is
 * set just before each lookup, so the first absent id is the one named when the branch throws.
 * Nothing is cached, so each call inflates a new, unattached view tree. Index 0 alone inflates
 * nothing and returns the host's ViewModelStore.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.viewbinding.ViewBindings;

import com.solvovia.tiaoseyxq.EditImageActivity2;
import com.solvovia.tiaoseyxq.LauncherActivity;
import com.solvovia.tiaoseyxq.LoginActivity;
import com.solvovia.tiaoseyxq.MainActivity;
import com.solvovia.tiaoseyxq.R;
import com.solvovia.tiaoseyxq.RegisterActivity;
import com.solvovia.tiaoseyxq.TiaoSeActivity;
import com.solvovia.tiaoseyxq.VipActivity;
import com.solvovia.tiaoseyxq.category.CurveActivity3;
import com.solvovia.tiaoseyxq.category.FuncActivity1;
import com.solvovia.tiaoseyxq.category.OverlayActivity;
import com.solvovia.tiaoseyxq.category.baidubce.ContrastActivity;
import com.solvovia.tiaoseyxq.category.baidubce.DefogActivity;
import com.solvovia.tiaoseyxq.category.baidubce.TintActivity;
import com.solvovia.tiaoseyxq.category.crop.ReadyActivity;
import com.solvovia.tiaoseyxq.category.segment.CredentialActivity;
import com.solvovia.tiaoseyxq.category.watermark.WatermarkActivity;
import com.solvovia.tiaoseyxq.protocol.ProtocolActivity;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;

import ja.burhanrashid52.photoeditor.PhotoEditorView;

import net.lucode.hackware.magicindicator.MagicIndicator;

/* Lazily creates the view binding of the activity selected by index. */
public final class BindingFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    /**
     * Fixed at construction and decides which branch of invoke() runs, so it must agree with the
     * runtime class of host.
     */
    public final int index;
    /**
     * Cast to a concrete activity class inside invoke(); it must be the one the index selects.
     */
    public final ViewModelStoreOwner host;

    /**
     * Neither argument is checked here, so a wrong pairing of host and index shows up only when
     * invoke() runs.
     */
    public BindingFactory(ViewModelStoreOwner activityHost, int index) {
        // The Kotlin Lambda base takes the function's arity. Passing 0 matches Function0, whose
        // invoke() takes no arguments, so Kotlin code can use an instance wherever a function of
        // no arguments is expected.
        super(0);
        // The index is stored without any check. A value above 16 or below 0 is accepted here and
        // only sent to the default branch when invoke() runs.
        this.index = index;
        // A null host is not rejected either. Casting null succeeds in Java, so with a null host
        // each branch fails on its first call through the cast reference with
        // NullPointerException, not ClassCastException. Index 0 fails the same way on
        // getViewModelStore().
        this.host = activityHost;
    }

    /* Inflates the layout and binds its views; throws if a required view is missing. */
    @Override
    public final Object invoke() {
        // The index picks both the activity class that host is cast to and the layout that is
        // inflated. Each index must therefore be paired with a host of exactly that class, or the
        // cast fails with ClassCastException before anything is inflated. Any index outside 0 to
        // 16, including a negative one, goes to the default branch and is treated as a
        // ProtocolActivity.
        switch (this.index) {
            // This is the only branch that does no cast, so any ViewModelStoreOwner works for it.
            // Its result is a ViewModelStore rather than a binding, so a caller that casts the
            // returned Object must know which index it built.
            case 0:
                // Index 0 inflates nothing in this class; the result is the host's ViewModelStore.
                // Nothing in the app creates index 0.
                return this.host.getViewModelStore();
            // Each case has its own braces, so the locals root and missingId are scoped to one
            // branch and can use the same names in every case.
            case 1: {
                // The cast activity supplies only getLayoutInflater(). That inflater belongs to
                // the activity, so the views inflated below are created with this activity as
                // their context.
                EditImageActivity2 editImageActivity2 = (EditImageActivity2) this.host;
                // Inflated with no parent and attachToRoot false, so the returned view is the
                // layout's own root and is not added to any view tree here. Without a parent, the
                // root element's layout attributes produce no LayoutParams.
                View root = editImageActivity2.getLayoutInflater().inflate(R.layout.activity_edit_image_2, null, false);
                // missingId is set just before every lookup, and the lookups run in a fixed order
                // that stops at the first null. The exception therefore names the first absent
                // view only. For example, if compare_iv and seekbar are both absent, the message
                // names compare_iv.
                int missingId = R.id.back_iv;
                // findChildViewById searches each direct child of root and that child's subtree,
                // in child order, and returns the first match. It never matches root itself, and
                // it returns null at once if root is not a ViewGroup, in which case this branch
                // reports back_iv. Its generic result is cast to ImageView when assigned, so a
                // view that exists under back_iv but has an unrelated class throws
                // ClassCastException instead of producing the missing-view message.
                ImageView backIv = ViewBindings.findChildViewById(root, R.id.back_iv);
                // A null here skips every nested check and falls straight through to the throw,
                // with missingId still holding back_iv.
                if (backIv != null) {
                    // Setting missingId before each lookup is what keeps the message exact.
                    // Without this line, a missing compare_iv would be reported as back_iv, the
                    // last id assigned.
                    missingId = R.id.compare_iv;
                    ImageView compareIv = ViewBindings.findChildViewById(root, R.id.compare_iv);
                    if (compareIv != null) {
                        missingId = R.id.function_vp;
                        ViewPager2 functionVp = ViewBindings.findChildViewById(root, R.id.function_vp);
                        // Each successful lookup opens one more nested level. Any failure unwinds
                        // to the single throw after the outermost if, so there is exactly one exit
                        // for errors.
                        if (functionVp != null) {
                            missingId = R.id.indicator;
                            MagicIndicator indicator = ViewBindings.findChildViewById(root, R.id.indicator);
                            if (indicator != null) {
                                missingId = R.id.original_iv;
                                ImageView originalIv = ViewBindings.findChildViewById(root, R.id.original_iv);
                                if (originalIv != null) {
                                    missingId = R.id.photoEditorView;
                                    // The binding is given this exact PhotoEditorView instance
                                    // from the tree inflated here, not a view from any tree
                                    // already on screen.
                                    PhotoEditorView photoEditorView = ViewBindings.findChildViewById(root, R.id.photoEditorView);
                                    if (photoEditorView != null) {
                                        missingId = R.id.redo_iv;
                                        // redo_iv and undo_iv (below) are only checked for
                                        // presence and are not passed to the binding. Dropping
                                        // these checks would let a layout without them bind
                                        // without error.
                                        if (((ImageView) ViewBindings.findChildViewById(root, R.id.redo_iv)) != null) {
                                            // save_iv is checked only after redo_iv has passed. A
                                            // layout that lacks both therefore reports redo_iv.
                                            missingId = R.id.save_iv;
                                            ImageView saveIv = ViewBindings.findChildViewById(root, R.id.save_iv);
                                            if (saveIv != null) {
                                                missingId = R.id.seekbar;
                                                // This layout's SeekBar uses the id seekbar. The
                                                // curve, single-slider and overlay layouts use
                                                // progress_sb for their SeekBar instead.
                                                SeekBar seekBar = ViewBindings.findChildViewById(root, R.id.seekbar);
                                                if (seekBar != null) {
                                                    // undo_iv sorts last among this layout's ids, so it
                                                    // is the final check. Passing it is the only way
                                                    // this branch reaches a return.
                                                    missingId = R.id.undo_iv;
                                                    if (((ImageView) ViewBindings.findChildViewById(root, R.id.undo_iv)) != null) {
                                                        // The root cast requires activity_edit_image_2 to
                                                        // have a LinearLayout root element. Changing that
                                                        // root type fails here with ClassCastException, not
                                                        // with the missing-view message.
                                                        return new EditImage2Binding((LinearLayout) root, backIv, compareIv, functionVp, indicator, originalIv, photoEditorView, saveIv, seekBar);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when some lookup returned null. getResourceName throws
                // Resources.NotFoundException if missingId does not name a resource, and that
                // exception would replace this message.
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
            }
            // The launcher layout has no required children, so this branch never calls
            // findChildViewById and has no missingId.
            case 2: {
                LauncherActivity launcherActivity = (LauncherActivity) this.host;
                // As in every branch, inflating with a null parent gives a detached tree, and the
                // binding returned below holds its root.
                View root = launcherActivity.getLayoutInflater().inflate(R.layout.activity_launcher, null, false);
                // This layout binds no child views, so only the root is checked. Its failure
                // message is the fixed text "rootView" rather than a resource name.
                if (root != null) {
                    // The cast requires the root of activity_launcher to be a ConstraintLayout or
                    // a subclass of it. Any other root type throws ClassCastException on this
                    // line.
                    return new LauncherBinding((ConstraintLayout) root);
                }
                // The message is the fixed word rootView and involves no resource lookup, so
                // getResourceName plays no part in this throw.
                throw new NullPointerException("rootView");
            }
            // Login screen binding: six required children, all kept, with the root cast to
            // LinearLayoutCompat. The lookup order is back_iv, login_btn, password_et, phone_et,
            // register_tv, tick_cb.
            case 3: {
                LoginActivity loginActivity = (LoginActivity) this.host;
                View root = loginActivity.getLayoutInflater().inflate(R.layout.activity_login, null, false);
                // Because back_iv sorts first, a layout that is missing every child reports
                // back_iv.
                int missingId = R.id.back_iv;
                ImageView backIv = ViewBindings.findChildViewById(root, R.id.back_iv);
                if (backIv != null) {
                    missingId = R.id.login_btn;
                    // At run time the view under login_btn must be an AppCompatButton or a
                    // subclass, or the assignment throws ClassCastException before the null check
                    // is reached.
                    AppCompatButton loginBtn = ViewBindings.findChildViewById(root, R.id.login_btn);
                    if (loginBtn != null) {
                        missingId = R.id.password_et;
                        // password_et and phone_et are both AppCompatEditText, so the type system
                        // cannot tell them apart. Only the id in each lookup decides which
                        // variable holds which field.
                        AppCompatEditText passwordEt = ViewBindings.findChildViewById(root, R.id.password_et);
                        if (passwordEt != null) {
                            missingId = R.id.phone_et;
                            AppCompatEditText phoneEt = ViewBindings.findChildViewById(root, R.id.phone_et);
                            if (phoneEt != null) {
                                missingId = R.id.register_tv;
                                TextView registerTv = ViewBindings.findChildViewById(root, R.id.register_tv);
                                if (registerTv != null) {
                                    missingId = R.id.tick_cb;
                                    // tick_cb is the last lookup. A layout that has every other
                                    // view but lacks this checkbox reports tick_cb.
                                    AppCompatCheckBox tickCb = ViewBindings.findChildViewById(root, R.id.tick_cb);
                                    if (tickCb != null) {
                                        // Unlike most bindings here, LoginBinding and
                                        // RegisterBinding take the root last. passwordEt and
                                        // phoneEt share a type, so swapping them in this call
                                        // still compiles and only binds the wrong field at run
                                        // time. The same holds for the ImageView and TextView
                                        // arguments of the other bindings.
                                        return new LoginBinding(backIv, registerTv, loginBtn, tickCb, passwordEt, phoneEt, (LinearLayoutCompat) root);
                                    }
                                }
                            }
                        }
                    }
                }
                // Any of the six failed lookups ends here. getResourceName returns a name of the
                // form package:type/entry, so when password_et is the first view missing, the
                // message ends in id/password_et.
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
            }
            // Home screen binding. With fifteen lookups it has the most of any branch; fourteen
            // views are kept, together with the root.
            case 4: {
                MainActivity mainActivity = (MainActivity) this.host;
                View root = mainActivity.getLayoutInflater().inflate(R.layout.activity_main, null, false);
                // banner sorts first among this layout's ids, so a layout missing everything
                // reports banner.
                int missingId = R.id.banner;
                // The lookups follow the order of the MainBinding arguments, except homeTitle_tx,
                // which is required but not kept.
                Banner banner = ViewBindings.findChildViewById(root, R.id.banner);
                if (banner != null) {
                    missingId = R.id.homeBeauty;
                    // homeBeauty and the other LinearLayoutCompat entries are containers, while
                    // homeCamera, homeColor, homeContrast and homeSet are ImageButtons. If the
                    // layout gives one of these ids the other widget type, the assignment throws
                    // ClassCastException.
                    LinearLayoutCompat homeBeauty = ViewBindings.findChildViewById(root, R.id.homeBeauty);
                    if (homeBeauty != null) {
                        missingId = R.id.homeBlackAndWhite;
                        LinearLayoutCompat homeBlackAndWhite = ViewBindings.findChildViewById(root, R.id.homeBlackAndWhite);
                        if (homeBlackAndWhite != null) {
                            missingId = R.id.homeCamera;
                            ImageButton homeCamera = ViewBindings.findChildViewById(root, R.id.homeCamera);
                            if (homeCamera != null) {
                                missingId = R.id.homeColor;
                                ImageButton homeColor = ViewBindings.findChildViewById(root, R.id.homeColor);
                                if (homeColor != null) {
                                    missingId = R.id.homeContrast;
                                    ImageButton homeContrast = ViewBindings.findChildViewById(root, R.id.homeContrast);
                                    if (homeContrast != null) {
                                        missingId = R.id.homeCrop;
                                        LinearLayoutCompat homeCrop = ViewBindings.findChildViewById(root, R.id.homeCrop);
                                        if (homeCrop != null) {
                                            missingId = R.id.homeCutout;
                                            LinearLayoutCompat homeCutout = ViewBindings.findChildViewById(root, R.id.homeCutout);
                                            if (homeCutout != null) {
                                                missingId = R.id.homeFilter;
                                                LinearLayoutCompat homeFilter = ViewBindings.findChildViewById(root, R.id.homeFilter);
                                                if (homeFilter != null) {
                                                    missingId = R.id.homeIDPhoto;
                                                    // The resource id is spelled homeIDPhoto but the
                                                    // local variable is homeIdPhoto. Only the R.id name
                                                    // has to match the layout.
                                                    LinearLayoutCompat homeIdPhoto = ViewBindings.findChildViewById(root, R.id.homeIDPhoto);
                                                    if (homeIdPhoto != null) {
                                                        missingId = R.id.homeQuality;
                                                        LinearLayoutCompat homeQuality = ViewBindings.findChildViewById(root, R.id.homeQuality);
                                                        if (homeQuality != null) {
                                                            missingId = R.id.homeSet;
                                                            ImageButton homeSet = ViewBindings.findChildViewById(root, R.id.homeSet);
                                                            if (homeSet != null) {
                                                                // missingId still moves on to homeTitle_tx even
                                                                // though that view is thrown away, so its absence is
                                                                // reported by name, just like a kept view.
                                                                missingId = R.id.homeTitle_tx;
                                                                // homeTitle_tx must exist, but it is not passed to
                                                                // MainBinding.
                                                                if (((TextView) ViewBindings.findChildViewById(root, R.id.homeTitle_tx)) != null) {
                                                                    missingId = R.id.homeWatermark;
                                                                    LinearLayoutCompat homeWatermark = ViewBindings.findChildViewById(root, R.id.homeWatermark);
                                                                    if (homeWatermark != null) {
                                                                        missingId = R.id.indicator;
                                                                        // The same R.id.indicator is cast to
                                                                        // RectangleIndicator here and to MagicIndicator for
                                                                        // activity_edit_image_2. Each layout must declare
                                                                        // the widget type its own cast expects under that
                                                                        // id.
                                                                        RectangleIndicator indicator = ViewBindings.findChildViewById(root, R.id.indicator);
                                                                        if (indicator != null) {
                                                                            // MainBinding takes 15 arguments: the root, then the
                                                                            // fourteen kept views in lookup order. homeTitle_tx
                                                                            // is the only one skipped.
                                                                            return new MainBinding((LinearLayoutCompat) root, banner, homeBeauty, homeBlackAndWhite, homeCamera, homeColor, homeContrast, homeCrop, homeCutout, homeFilter, homeIdPhoto, homeQuality, homeSet, homeWatermark, indicator);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // This is the only error exit for the fifteen lookups. The id named is always the
                // alphabetically first id that was not found.
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
            }
            // Registration screen binding, with the same six-lookup shape as login. Here login_tv
            // and register_btn stand in for login_btn and register_tv, so in alphabetical order
            // the button moves from second place to fifth.
            case 5: {
                RegisterActivity registerActivity = (RegisterActivity) this.host;
                View root = registerActivity.getLayoutInflater().inflate(R.layout.activity_register, null, false);
                int missingId = R.id.back_iv;
                ImageView backIv = ViewBindings.findChildViewById(root, R.id.back_iv);
                if (backIv != null) {
                    missingId = R.id.login_tv;
                    // login_tv is a TextView here, while login_btn in activity_login is an
                    // AppCompatButton. Ids that look alike in the two layouts carry different
                    // widget types.
                    TextView loginTv = ViewBindings.findChildViewById(root, R.id.login_tv);
                    if (loginTv != null) {
                        missingId = R.id.password_et;
                        AppCompatEditText passwordEt = ViewBindings.findChildViewById(root, R.id.password_et);
                        if (passwordEt != null) {
                            missingId = R.id.phone_et;
                            AppCompatEditText phoneEt = ViewBindings.findChildViewById(root, R.id.phone_et);
                            if (phoneEt != null) {
                                missingId = R.id.register_btn;
                                // register_btn must be an AppCompatButton at run time, just as
                                // login_btn must be in the login branch.
                                AppCompatButton registerBtn = ViewBindings.findChildViewById(root, R.id.register_btn);
                                if (registerBtn != null) {
                                    missingId = R.id.tick_cb;
                                    AppCompatCheckBox tickCb = ViewBindings.findChildViewById(root, R.id.tick_cb);
                                    if (tickCb != null) {
                                        // Argument order mirrors the LoginBinding call, with root
                                        // last; loginTv and registerBtn take the places of
                                        // registerTv and loginBtn.
                                        return new RegisterBinding(backIv, loginTv, registerBtn, tickCb, passwordEt, phoneEt, (LinearLayoutCompat) root);
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached when any of the six lookups returns null. The message names the first
                // one in alphabetical order.
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
            }
            // Colour-adjustment screen binding: twelve lookups, but only three views are kept. The
            // other nine ids are checked only for presence; each adds a way to fail without adding
            // a field.
            case 6: {
                TiaoSeActivity tiaoSeActivity = (TiaoSeActivity) this.host;
                View root = tiaoSeActivity.getLayoutInflater().inflate(R.layout.activity_tiao_se, null, false);
                // bottom_title sorts first here, so an empty layout reports bottom_title. This
                // branch never looks up back_iv.
                int missingId = R.id.bottom_title;
                TextView bottomTitle = ViewBindings.findChildViewById(root, R.id.bottom_title);
                if (bottomTitle != null) {
                    missingId = R.id.category_duibi;
                    // category_duibi is typed as the plain framework LinearLayout and is kept in
                    // the binding.
                    LinearLayout categoryDuibi = ViewBindings.findChildViewById(root, R.id.category_duibi);
                    if (categoryDuibi != null) {
                        missingId = R.id.duibidu_bt;
                        // duibidu_bt is cast to LinearLayoutCompat while duibidu_bt1 to
                        // duibidu_bt6 are cast to LinearLayout. These two classes do not extend
                        // each other, so each id must keep the widget type its cast expects.
                        LinearLayoutCompat duibiduBt = ViewBindings.findChildViewById(root, R.id.duibidu_bt);
                        if (duibiduBt != null) {
                            missingId = R.id.duibidu_bt1;
                            // duibidu_bt1 to duibidu_bt6 and the three ts_ buttons are presence
                            // checks only. TiaoSeBinding keeps just the root, bottom_title,
                            // category_duibi and duibidu_bt.
                            if (((LinearLayout) ViewBindings.findChildViewById(root, R.id.duibidu_bt1)) != null) {
                                // Each numbered check is a separate way to fail. For example, a
                                // layout that has duibidu_bt1 to duibidu_bt3 but no duibidu_bt4
                                // fails with a message naming duibidu_bt4.
                                missingId = R.id.duibidu_bt2;
                                if (((LinearLayout) ViewBindings.findChildViewById(root, R.id.duibidu_bt2)) != null) {
                                    missingId = R.id.duibidu_bt3;
                                    if (((LinearLayout) ViewBindings.findChildViewById(root, R.id.duibidu_bt3)) != null) {
                                        missingId = R.id.duibidu_bt4;
                                        if (((LinearLayout) ViewBindings.findChildViewById(root, R.id.duibidu_bt4)) != null) {
                                            missingId = R.id.duibidu_bt5;
                                            if (((LinearLayout) ViewBindings.findChildViewById(root, R.id.duibidu_bt5)) != null) {
                                                missingId = R.id.duibidu_bt6;
                                                if (((LinearLayout) ViewBindings.findChildViewById(root, R.id.duibidu_bt6)) != null) {
                                                    missingId = R.id.ts_daochu;
                                                    // ts_daochu, ts_return and ts_shangbu are cast to
                                                    // plain Button, unlike the AppCompatButton casts in
                                                    // the login, register and vip layouts.
                                                    if (((Button) ViewBindings.findChildViewById(root, R.id.ts_daochu)) != null) {
                                                        missingId = R.id.ts_return;
                                                        if (((Button) ViewBindings.findChildViewById(root, R.id.ts_return)) != null) {
                                                            // ts_shangbu sorts last, so it is the final gate
                                                            // before this branch returns.
                                                            missingId = R.id.ts_shangbu;
                                                            if (((Button) ViewBindings.findChildViewById(root, R.id.ts_shangbu)) != null) {
                                                                // TiaoSeBinding takes four arguments: the root cast
                                                                // to LinearLayoutCompat, then bottomTitle,
                                                                // categoryDuibi and duibiduBt in lookup order.
                                                                return new TiaoSeBinding((LinearLayoutCompat) root, bottomTitle, categoryDuibi, duibiduBt);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // The single error exit for all twelve checks, kept or presence-only alike.
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
            }
            // VIP screen binding: four lookups, all kept, in the order back_iv, pay_btn,
            // protocol_tv, type_rv.
            case 7: {
                VipActivity vipActivity = (VipActivity) this.host;
                View root = vipActivity.getLayoutInflater().inflate(R.layout.activity_vip, null, false);
                int missingId = R.id.back_iv;
                ImageView backIv = ViewBindings.findChildViewById(root, R.id.back_iv);
                if (backIv != null) {
                    missingId = R.id.pay_btn;
                    // pay_btn must be an AppCompatButton at run time, like the buttons in the
                    // login and register branches.
                    AppCompatButton payBtn = ViewBindings.findChildViewById(root, R.id.pay_btn);
                    if (payBtn != null) {
                        missingId = R.id.protocol_tv;
                        TextView protocolTv = ViewBindings.findChildViewById(root, R.id.protocol_tv);
                        if (protocolTv != null) {
                            missingId = R.id.type_rv;
                            // type_rv must be a RecyclerView or a subclass of it, and the binding
                            // exposes it typed as RecyclerView.
                            RecyclerView typeRv = ViewBindings.findChildViewById(root, R.id.type_rv);
                            if (typeRv != null) {
                                // VipBinding takes the root first, unlike LoginBinding and
                                // RegisterBinding, which take it last.
                                return new VipBinding((LinearLayoutCompat) root, backIv, payBtn, protocolTv, typeRv);
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
            }
            // Curve screen binding. Four RadioButtons are checked and then dropped, and because
            // the lookups stay in alphabetical order these checks are interleaved with the kept
            // views.
            case 8: {
                CurveActivity3 curveActivity3 = (CurveActivity3) this.host;
                View root = curveActivity3.getLayoutInflater().inflate(R.layout.activity_curve, null, false);
                int missingId = R.id.back_iv;
                ImageView backIv = ViewBindings.findChildViewById(root, R.id.back_iv);
                if (backIv != null) {
                    missingId = R.id.blue_btn;
                    // blue_btn, green_btn, red_btn and rgb_btn are checked but not kept; only
                    // their group color_rg is passed to CurveBinding.
                    if (((RadioButton) ViewBindings.findChildViewById(root, R.id.blue_btn)) != null) {
                        // color_rg is looked up after blue_btn because blue sorts first. A layout
                        // missing both the group and blue_btn reports blue_btn.
                        missingId = R.id.color_rg;
                        RadioGroup colorRg = ViewBindings.findChildViewById(root, R.id.color_rg);
                        if (colorRg != null) {
                            missingId = R.id.green_btn;
                            if (((RadioButton) ViewBindings.findChildViewById(root, R.id.green_btn)) != null) {
                                missingId = R.id.progress_sb;
                                SeekBar progressSb = ViewBindings.findChildViewById(root, R.id.progress_sb);
                                if (progressSb != null) {
                                    missingId = R.id.red_btn;
                                    if (((RadioButton) ViewBindings.findChildViewById(root, R.id.red_btn)) != null) {
                                        missingId = R.id.reset_iv;
                                        // reset_iv and result_iv are both ImageViews and sit next
                                        // to each other in the order, so swapping the two ids in
                                        // the layout would still bind without error, each to the
                                        // other's view.
                                        ImageView resetIv = ViewBindings.findChildViewById(root, R.id.reset_iv);
                                        if (resetIv != null) {
                                            missingId = R.id.result_iv;
                                            ImageView resultIv = ViewBindings.findChildViewById(root, R.id.result_iv);
                                            if (resultIv != null) {
                                                missingId = R.id.rgb_btn;
                                                if (((RadioButton) ViewBindings.findChildViewById(root, R.id.rgb_btn)) != null) {
                                                    missingId = R.id.save_tv;
                                                    TextView saveTv = ViewBindings.findChildViewById(root, R.id.save_tv);
                                                    if (saveTv != null) {
                                                        // After the root, CurveBinding keeps six views in
                                                        // lookup order: backIv, colorRg, progressSb,
                                                        // resetIv, resultIv and saveTv.
                                                        return new CurveBinding((LinearLayoutCompat) root, backIv, colorRg, progressSb, resetIv, resultIv, saveTv);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // The single exit for all nine lookups, four of them RadioButton presence checks.
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
            }
            // Single-slider screen binding: four lookups, all kept, with the root cast to
            // LinearLayoutCompat.
            case 9: {
                FuncActivity1 funcActivity1 = (FuncActivity1) this.host;
                View root = funcActivity1.getLayoutInflater().inflate(R.layout.activity_func1, null, false);
                int missingId = R.id.back_iv;
                ImageView backIv = ViewBindings.findChildViewById(root, R.id.back_iv);
                if (backIv != null) {
                    missingId = R.id.progress_sb;
                    // progress_sb, result_iv and save_tv are the same ids that activity_curve
                    // uses, so the same id can hold different layouts' views of the same type.
                    SeekBar progressSb = ViewBindings.findChildViewById(root, R.id.progress_sb);
                    if (progressSb != null) {
                        missingId = R.id.result_iv;
                        ImageView resultIv = ViewBindings.findChildViewById(root, R.id.result_iv);
                        if (resultIv != null) {
                            missingId = R.id.save_tv;
                            TextView saveTv = ViewBindings.findChildViewById(root, R.id.save_tv);
                            if (saveTv != null) {
                                // Index 9 and index 10 run the same lookups in the same order and
                                // differ only in layout and binding class.
                                return new Func1Binding((LinearLayoutCompat) root, backIv, progressSb, resultIv, saveTv);
                            }
                        }
                    }
                }
                // Reached when back_iv, progress_sb, result_iv or save_tv is missing, and names
                // the first of these in that order.
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
            }
            // Overlay screen binding, written out separately from index 9. Changing the lookups in
            // one of the two branches leaves the other unchanged.
            case 10: {
                OverlayActivity overlayActivity = (OverlayActivity) this.host;
                View root = overlayActivity.getLayoutInflater().inflate(R.layout.activity_overlay, null, false);
                int missingId = R.id.back_iv;
                ImageView backIv = ViewBindings.findChildViewById(root, R.id.back_iv);
                if (backIv != null) {
                    missingId = R.id.progress_sb;
                    SeekBar progressSb = ViewBindings.findChildViewById(root, R.id.progress_sb);
                    if (progressSb != null) {
                        missingId = R.id.result_iv;
                        ImageView resultIv = ViewBindings.findChildViewById(root, R.id.result_iv);
                        if (resultIv != null) {
                            missingId = R.id.save_tv;
                            TextView saveTv = ViewBindings.findChildViewById(root, R.id.save_tv);
                            if (saveTv != null) {
                                // OverlayBinding takes the same argument list as Func1Binding: the
                                // root, then backIv, progressSb, resultIv and saveTv.
                                return new OverlayBinding((LinearLayoutCompat) root, backIv, progressSb, resultIv, saveTv);
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
            }
            // First of three branches with the same shape. album_tv sorts before back_iv, so
            // album_tv is the first lookup and the id reported for an empty layout.
            case 11: {
                ContrastActivity contrastActivity = (ContrastActivity) this.host;
                View root = contrastActivity.getLayoutInflater().inflate(R.layout.activity_contrast, null, false);
                // Indices 11, 12 and 13 look up the same six ids in the same order, and each casts
                // its root to LinearLayout. progress_pb is a LinearLayoutCompat, so it cannot be
                // cast to ProgressBar.
                int missingId = R.id.album_tv;
                TextView albumTv = ViewBindings.findChildViewById(root, R.id.album_tv);
                if (albumTv != null) {
                    missingId = R.id.back_iv;
                    ImageView backIv = ViewBindings.findChildViewById(root, R.id.back_iv);
                    if (backIv != null) {
                        missingId = R.id.compare_iv;
                        ImageView compareIv = ViewBindings.findChildViewById(root, R.id.compare_iv);
                        if (compareIv != null) {
                            missingId = R.id.progress_pb;
                            // progress_pb is kept in the binding typed as LinearLayoutCompat. A
                            // layout that declares another widget class under this id throws
                            // ClassCastException here.
                            LinearLayoutCompat progressPb = ViewBindings.findChildViewById(root, R.id.progress_pb);
                            if (progressPb != null) {
                                missingId = R.id.result_iv;
                                ImageView resultIv = ViewBindings.findChildViewById(root, R.id.result_iv);
                                if (resultIv != null) {
                                    missingId = R.id.save_tv;
                                    TextView saveTv = ViewBindings.findChildViewById(root, R.id.save_tv);
                                    if (saveTv != null) {
                                        // ContrastBinding takes albumTv before backIv, following
                                        // the order of the lookups rather than the back_iv-first
                                        // order of most other bindings.
                                        return new ContrastBinding((LinearLayout) root, albumTv, backIv, compareIv, progressPb, resultIv, saveTv);
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached when any of the six lookups fails. The id named is the first missing
                // one, counted from album_tv.
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
            }
            // Same six lookups as index 11, run against activity_defog, returning DefogBinding
            // with the same argument order.
            case 12: {
                DefogActivity defogActivity = (DefogActivity) this.host;
                View root = defogActivity.getLayoutInflater().inflate(R.layout.activity_defog, null, false);
                int missingId = R.id.album_tv;
                TextView albumTv = ViewBindings.findChildViewById(root, R.id.album_tv);
                if (albumTv != null) {
                    missingId = R.id.back_iv;
                    ImageView backIv = ViewBindings.findChildViewById(root, R.id.back_iv);
                    if (backIv != null) {
                        missingId = R.id.compare_iv;
                        ImageView compareIv = ViewBindings.findChildViewById(root, R.id.compare_iv);
                        if (compareIv != null) {
                            missingId = R.id.progress_pb;
                            LinearLayoutCompat progressPb = ViewBindings.findChildViewById(root, R.id.progress_pb);
                            if (progressPb != null) {
                                missingId = R.id.result_iv;
                                ImageView resultIv = ViewBindings.findChildViewById(root, R.id.result_iv);
                                if (resultIv != null) {
                                    missingId = R.id.save_tv;
                                    TextView saveTv = ViewBindings.findChildViewById(root, R.id.save_tv);
                                    if (saveTv != null) {
                                        return new DefogBinding((LinearLayout) root, albumTv, backIv, compareIv, progressPb, resultIv, saveTv);
                                    }
                                }
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
            }
            // Same six lookups again, run against activity_tint and returning TintBinding. A
            // change to the shared shape has to be made in all three branches, because no code is
            // shared between them.
            case 13: {
                TintActivity tintActivity = (TintActivity) this.host;
                View root = tintActivity.getLayoutInflater().inflate(R.layout.activity_tint, null, false);
                int missingId = R.id.album_tv;
                TextView albumTv = ViewBindings.findChildViewById(root, R.id.album_tv);
                if (albumTv != null) {
                    missingId = R.id.back_iv;
                    ImageView backIv = ViewBindings.findChildViewById(root, R.id.back_iv);
                    if (backIv != null) {
                        missingId = R.id.compare_iv;
                        ImageView compareIv = ViewBindings.findChildViewById(root, R.id.compare_iv);
                        if (compareIv != null) {
                            missingId = R.id.progress_pb;
                            LinearLayoutCompat progressPb = ViewBindings.findChildViewById(root, R.id.progress_pb);
                            if (progressPb != null) {
                                missingId = R.id.result_iv;
                                ImageView resultIv = ViewBindings.findChildViewById(root, R.id.result_iv);
                                if (resultIv != null) {
                                    missingId = R.id.save_tv;
                                    TextView saveTv = ViewBindings.findChildViewById(root, R.id.save_tv);
                                    if (saveTv != null) {
                                        return new TintBinding((LinearLayout) root, albumTv, backIv, compareIv, progressPb, resultIv, saveTv);
                                    }
                                }
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
            }
            // Index 14 binds only the root of activity_ready, like index 2, with no child lookups.
            case 14: {
                ReadyActivity readyActivity = (ReadyActivity) this.host;
                View root = readyActivity.getLayoutInflater().inflate(R.layout.activity_ready, null, false);
                // The root must be a ConstraintLayout or a subclass of it, or the cast below
                // throws ClassCastException.
                if (root != null) {
                    // As with index 2, only the root is checked, and a null root gives the fixed
                    // "rootView" message.
                    return new ReadyBinding((ConstraintLayout) root);
                }
                throw new NullPointerException("rootView");
            }
            // Index 15: four lookups, all kept, with color_rv as the only list view.
            case 15: {
                CredentialActivity credentialActivity = (CredentialActivity) this.host;
                View root = credentialActivity.getLayoutInflater().inflate(R.layout.activity_credential, null, false);
                int missingId = R.id.back_iv;
                ImageView backIv = ViewBindings.findChildViewById(root, R.id.back_iv);
                if (backIv != null) {
                    missingId = R.id.color_rv;
                    // color_rv is cast to RecyclerView, so the layout must declare that widget, or
                    // a subclass of it, under this id.
                    RecyclerView colorRv = ViewBindings.findChildViewById(root, R.id.color_rv);
                    if (colorRv != null) {
                        missingId = R.id.result_iv;
                        ImageView resultIv = ViewBindings.findChildViewById(root, R.id.result_iv);
                        if (resultIv != null) {
                            missingId = R.id.save_tv;
                            TextView saveTv = ViewBindings.findChildViewById(root, R.id.save_tv);
                            if (saveTv != null) {
                                // CredentialBinding takes the root, then backIv, colorRv, resultIv
                                // and saveTv, in lookup order.
                                return new CredentialBinding((LinearLayoutCompat) root, backIv, colorRv, resultIv, saveTv);
                            }
                        }
                    }
                }
                // The single error exit for the four lookups of this branch.
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
            }
            // Index 16: five lookups, all kept, for activity_watermark, in the order back_iv,
            // pager_vp, photoEditorView, save_tv, title_tv.
            case 16: {
                WatermarkActivity watermarkActivity = (WatermarkActivity) this.host;
                View root = watermarkActivity.getLayoutInflater().inflate(R.layout.activity_watermark, null, false);
                int missingId = R.id.back_iv;
                ImageView backIv = ViewBindings.findChildViewById(root, R.id.back_iv);
                if (backIv != null) {
                    // pager_vp is a ViewPager2, like function_vp in activity_edit_image_2 but
                    // under a different id.
                    missingId = R.id.pager_vp;
                    ViewPager2 pagerVp = ViewBindings.findChildViewById(root, R.id.pager_vp);
                    if (pagerVp != null) {
                        missingId = R.id.photoEditorView;
                        // photoEditorView is looked up under the same id as in
                        // activity_edit_image_2 and must be a PhotoEditorView in both layouts.
                        PhotoEditorView photoEditorView = ViewBindings.findChildViewById(root, R.id.photoEditorView);
                        if (photoEditorView != null) {
                            missingId = R.id.save_tv;
                            TextView saveTv = ViewBindings.findChildViewById(root, R.id.save_tv);
                            if (saveTv != null) {
                                // title_tv also appears in activity_protocol, as a TextView in
                                // both layouts. The two lookups do not affect each other, because
                                // each searches only the tree inflated in its own branch.
                                missingId = R.id.title_tv;
                                TextView titleTv = ViewBindings.findChildViewById(root, R.id.title_tv);
                                if (titleTv != null) {
                                    // WatermarkBinding receives all five children after the root,
                                    // in lookup order.
                                    return new WatermarkBinding((LinearLayoutCompat) root, backIv, pagerVp, photoEditorView, saveTv, titleTv);
                                }
                            }
                        }
                    }
                }
                // Reached when any of the five lookups returns null.
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
            }
            default: {
                // This branch also receives every index not listed above. Such an index paired
                // with any host other than a ProtocolActivity fails here with ClassCastException.
                ProtocolActivity protocolActivity = (ProtocolActivity) this.host;
                // Three lookups, all kept, in the order back_iv, content_tv, title_tv.
                View root = protocolActivity.getLayoutInflater().inflate(R.layout.activity_protocol, null, false);
                int missingId = R.id.back_iv;
                ImageView backIv = ViewBindings.findChildViewById(root, R.id.back_iv);
                if (backIv != null) {
                    missingId = R.id.content_tv;
                    // content_tv and title_tv are both TextViews, so only their ids keep them from
                    // being bound to each other's field.
                    TextView contentTv = ViewBindings.findChildViewById(root, R.id.content_tv);
                    if (contentTv != null) {
                        missingId = R.id.title_tv;
                        TextView titleTv = ViewBindings.findChildViewById(root, R.id.title_tv);
                        if (titleTv != null) {
                            // ProtocolBinding casts the root to LinearLayout, while activity_vip
                            // and the other LinearLayoutCompat layouts cast to the compat class. A
                            // root type copied between layouts must match the cast in its branch.
                            return new ProtocolBinding((LinearLayout) root, backIv, contentTv, titleTv);
                        }
                    }
                }
                // As in the other branches, the throw comes after the outermost if, so every
                // failed lookup here leaves through this one line, and the exception propagates to
                // the caller of invoke().
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
            }
        }
    }
}
