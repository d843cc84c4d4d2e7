// Stand-in for Huawei's HMF OnCompleteListener; the app's listeners take no argument.
package com.huawei.hmf.tasks;

public interface OnCompleteListener {
    void onComplete();
}
