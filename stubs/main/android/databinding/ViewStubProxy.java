// Stand-in for the data-binding library's ViewStubProxy (android.databinding): binds a ViewStub's layout when it is inflated.
package android.databinding;

import android.view.View;
import android.view.ViewStub;

/**
 * Wraps a ViewStub of a binding layout. On inflation it binds the inflated layout, then calls the
 * listener set with {@link #setOnInflateListener(ViewStub.OnInflateListener)} and rebinds the containing binding.
 */
public class ViewStubProxy {

    private ViewStub mViewStub;
    private ViewDataBinding mViewStubBinding;
    private ViewDataBinding mContainingBinding;
    private ViewStub.OnInflateListener mOnInflateListener;

    public ViewStubProxy(ViewStub viewStub) {
        mViewStub = viewStub;
        mViewStub.setOnInflateListener(new ViewStub.OnInflateListener() {
            @Override
            public void onInflate(ViewStub stub, View inflated) {
                mViewStubBinding = DataBindingUtil.bind(mContainingBinding.mBindingComponent, inflated, stub.getLayoutResource());
                mViewStub = null;
                if (mOnInflateListener != null) {
                    mOnInflateListener.onInflate(stub, inflated);
                }
                mContainingBinding.invalidateAll();
            }
        });
    }

    public void setContainingBinding(ViewDataBinding containingBinding) {
        mContainingBinding = containingBinding;
    }

    /** The binding of the inflated layout; null before inflation. */
    public ViewDataBinding getBinding() {
        return mViewStubBinding;
    }

    /** Called after the inflated layout is bound. */
    public void setOnInflateListener(ViewStub.OnInflateListener listener) {
        mOnInflateListener = listener;
    }

    /** The stub, or null once it has been inflated. */
    public ViewStub getViewStub() {
        return mViewStub;
    }
}
