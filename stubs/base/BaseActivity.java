// A stand-in for MagicShow's BaseActivity, the base of its screens: a FragmentActivity.
package base;

import androidx.fragment.app.FragmentActivity;

public abstract class BaseActivity extends FragmentActivity {
}
