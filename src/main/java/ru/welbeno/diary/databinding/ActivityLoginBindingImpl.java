/*
 * Binds the login and registration screen's views to five variables: error visibility, progress
 * visibility, login mode, a result message and a LoginViewModel. Each setter stores its value,
 * sets one bit in mDirtyFlags and asks for a rebind; executeBindings later takes and clears those
 * bits under a lock and updates only the view groups whose inputs changed. Login mode switches the
 * screen between login and registration texts, shows or hides the repeat-password views, and
 * chooses which view model handlers the main button and the secondary text call. Small listener
 * classes hold the view model and forward clicks and text changes to it, and one instance of each
 * is cached in a field and reused across rebinds.
 */
package ru.welbeno.diary.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import ru.welbeno.diary.BR;
import ru.welbeno.diary.R;

/**
 * Besides the views handed to the base class, keeps six more bound views by their slot in the
 * bindings array, one cached listener object per view model handler, and the dirty bits that drive
 * executeBindings.
 */
public class ActivityLoginBindingImpl extends ActivityLoginBinding  {

    /**
     * The layout has no included layouts, so null goes to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Tells mapBindings to place the view with id backIv in slot 12; the constructor then
        // casts that slot to ImageView and passes it first to the base class.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.backIv, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Slot 11 is the frame shown while progress is visible, and it also receives the view model's
     * progress click handler.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView11;
    /**
     * Slot 3 gets the e-mail text callback and slot 4 the password one.
     */
    @NonNull
    private final android.widget.EditText mboundView3;
    @NonNull
    private final android.widget.EditText mboundView4;
    /**
     * Plain view that is hidden and shown together with the repeat-password field in slot 6.
     */
    @NonNull
    private final android.view.View mboundView5;
    @NonNull
    private final android.widget.EditText mboundView6;
    // listeners
    private OnTextChangedImpl1 mViewModelEditEMailListenerAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged;
    /**
     * Each cached listener is created the first time it is needed and then kept; later passes only
     * swap the view model inside it through setValue.
     */
    private OnTextChangedImpl mViewModelEditPassWordListenerAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged;
    private OnTextChangedImpl2 mViewModelEditPassWordRepeateListenerAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged;
    private OnClickListenerImpl5 mViewModelLoginUserAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mViewModelAllReadyHaveAccClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mViewModelSetRegModeClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mViewModelForgotPasswordClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mViewModelRegUserAndroidViewViewOnClickListener;
    private OnClickListenerImpl mViewModelProgressBarClickAndroidViewViewOnClickListener;

    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the size of the bindings array, slots 0 to 12, where 12 is the backIv view mapped
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the view type the base class expects; a layout whose view in that
        // slot has another type would fail here with ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatButton) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            );
        // Tags are cleared on every bound view once mapBindings has put the views into the array.
        this.editInfoLayout.setTag(null);
        this.errorTV.setTag(null);
        this.forgotAllreadyHaveTv.setTag(null);
        this.loginBtn.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (android.widget.FrameLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView3 = (android.widget.EditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.EditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.EditText) bindings[6];
        this.mboundView6.setTag(null);
        this.setRegTv.setTag(null);
        this.titleTv.setTag(null);
        // Marks the root view with this binding so the binding can be found from the view later.
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 0x20, so the first
        // executeBindings pass updates every view group.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask in executeBindings (0x21, 0x22, 0x24, 0x28, 0x30,
                // 0x34), so this single bit forces all groups; it is assigned, not ORed, because
                // it already covers the other bits.
                mDirtyFlags = 0x20L;
        }
        // Schedules executeBindings instead of running it here, so several setter calls can be
        // folded into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the bits under the same lock the setters and executeBindings use, so a bit set
        // from another thread is seen.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unknown id returns false so the caller can tell the variable does not belong to this
        // layout; a value of the wrong type throws ClassCastException from the cast.
        boolean variableSet = true;
        if (BR.errorVisibility == variableId) {
            setErrorVisibility((java.lang.Boolean) variable);
        }
        else if (BR.progressVisibility == variableId) {
            setProgressVisibility((java.lang.Boolean) variable);
        }
        else if (BR.loginMode == variableId) {
            setLoginMode((java.lang.Boolean) variable);
        }
        else if (BR.loginResultMsg == variableId) {
            setLoginResultMsg((java.lang.String) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((ru.welbeno.diary.ui.login.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setErrorVisibility(@Nullable java.lang.Boolean ErrorVisibility) {
        // The field is written before bit 0x1 is set, so executeBindings, which reads the field
        // after taking the bits, sees the new value; null is allowed and is later read as false.
        this.mErrorVisibility = ErrorVisibility;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Informs property observers of this binding first, then schedules the rebind.
        notifyPropertyChanged(BR.errorVisibility);
        super.requestRebind();
    }
    @Override
    public void setProgressVisibility(@Nullable java.lang.Boolean ProgressVisibility) {
        // Same pattern as above with bit 0x2.
        this.mProgressVisibility = ProgressVisibility;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.progressVisibility);
        super.requestRebind();
    }
    @Override
    public void setLoginMode(@Nullable java.lang.Boolean LoginMode) {
        // Same pattern with bit 0x4; this bit drives texts, visibilities and the choice of click
        // handlers.
        this.mLoginMode = LoginMode;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.loginMode);
        super.requestRebind();
    }
    @Override
    public void setLoginResultMsg(@Nullable java.lang.String LoginResultMsg) {
        // Same pattern with bit 0x8, which only affects the error text.
        this.mLoginResultMsg = LoginResultMsg;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.loginResultMsg);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable ru.welbeno.diary.ui.login.LoginViewModel ViewModel) {
        // Same pattern with bit 0x10; a new view model rebuilds all listeners but leaves texts
        // untouched.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so views change only through the setters above.
        return false;
    }

    /**
     * Works in three phases: take and clear the dirty bits, compute new values for each group
     * whose mask is hit, then write only those groups to the views. Each mask is a variable's bit
     * plus 0x20, e.g. 0x28 is the message bit 0x8 or a full invalidate.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are copied and cleared in one locked step; a setter that runs after this point sets
        // its bit again and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals so one pass works on a single snapshot even if a setter runs
        // meanwhile.
        java.lang.Boolean errorVisibility = mErrorVisibility;
        java.lang.Boolean progressVisibility = mProgressVisibility;
        java.lang.Boolean loginMode = mLoginMode;
        java.lang.String loginResultMsg = mLoginResultMsg;
        ru.welbeno.diary.ui.login.LoginViewModel viewModel = mViewModel;
        int errorTvVisibility = 0;
        Drawable editInfoLayoutBackground = null;
        boolean loginBtnEnabled = false;
        int progressLayoutVisibility = 0;
        boolean loginModeBoolean = false;
        java.lang.String forgotAllreadyHaveText = null;
        java.lang.String titleText = null;
        java.lang.String loginBtnText = null;
        int passwordRepeatVisibility = 0;
        int setRegVisibility = 0;
        OnClickListenerImpl progressBarClick = null;
        OnTextChangedImpl editPassWordListener = null;
        OnTextChangedImpl1 editEMailListener = null;
        OnClickListenerImpl3 setRegModeClick = null;
        OnTextChangedImpl2 editPassWordRepeateListener = null;
        OnClickListenerImpl1 allReadyHaveAccClick = null;
        OnClickListenerImpl2 regUserClick = null;
        OnClickListenerImpl4 forgotPasswordClick = null;
        OnClickListenerImpl5 loginUserClick = null;
        View.OnClickListener forgotAllreadyHaveClick = null;
        View.OnClickListener loginBtnClick = null;

        if ((dirtyFlags & 0x21L) != 0) {
            // safeUnbox turns a null Boolean into false, so an unset flag hides the error.
            boolean errorVisibilityBoolean = ViewDataBinding.safeUnbox(errorVisibility);
            if(errorVisibilityBoolean) {
                    dirtyFlags |= 0x8000L;
                    dirtyFlags |= 0x20000L;
            }
            else {
                    dirtyFlags |= 0x4000L;
                    dirtyFlags |= 0x10000L;
            }
            // INVISIBLE keeps the message's space in the layout, so showing it does not shift the
            // other views.
            errorTvVisibility = errorVisibilityBoolean ? View.VISIBLE : View.INVISIBLE;
            // the input frame is outlined as an error while the error message is shown
            editInfoLayoutBackground = AppCompatResources.getDrawable(editInfoLayout.getContext(),
                    errorVisibilityBoolean ? R.drawable.shape_white_16_background_error : R.drawable.shape_white_16_background);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            boolean progressVisibilityBoolean = ViewDataBinding.safeUnbox(progressVisibility);
            if(progressVisibilityBoolean) {
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x100L;
            }
            // GONE takes the progress frame out of layout entirely while hidden.
            progressLayoutVisibility = progressVisibilityBoolean ? View.VISIBLE : View.GONE;
            // the button is disabled while the progress is shown
            loginBtnEnabled = !progressVisibilityBoolean;
        }
        // 0x34 is login mode, view model or full invalidate; the view model is included because
        // the click handlers below depend on both mode and model.
        if ((dirtyFlags & 0x34L) != 0) {
            loginModeBoolean = ViewDataBinding.safeUnbox(loginMode);
            // Texts and visibilities depend only on login mode, so they use the narrower 0x24 mask
            // and are skipped when only the view model changed.
            if((dirtyFlags & 0x24L) != 0) {
                if(loginModeBoolean) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x200000L;
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x400000L;
                }
            }
            // these flags select which view model click listeners are needed below
            if((dirtyFlags & 0x34L) != 0) {
                if(loginModeBoolean) {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x1000000L;
                }
            }
            if((dirtyFlags & 0x24L) != 0) {
                // Example with loginMode false: the secondary text becomes allready_have_account,
                // the title register_title, the button reg_button, the repeat-password views
                // VISIBLE and setRegTv GONE; true gives the opposite.
                forgotAllreadyHaveText = forgotAllreadyHaveTv.getResources()
                        .getString(loginModeBoolean ? R.string.forgot_password : R.string.allready_have_account);
                titleText = loginModeBoolean ? titleTv.getResources().getString(R.string.auth)
                        : titleTv.getResources().getString(R.string.register_title);
                loginBtnText = loginBtn.getResources().getString(loginModeBoolean ? R.string.login : R.string.reg_button);
                passwordRepeatVisibility = loginModeBoolean ? View.GONE : View.VISIBLE;
                setRegVisibility = loginModeBoolean ? View.VISIBLE : View.GONE;
            }
        }

        // The text watchers and the progress and set-registration clicks depend only on the view
        // model, not on login mode.
        if ((dirtyFlags & 0x30L) != 0) {
            // With a null view model every listener local stays null, and the write phase then
            // removes listeners from the views.
            if (viewModel != null) {
                progressBarClick = (((mViewModelProgressBarClickAndroidViewViewOnClickListener == null) ? (mViewModelProgressBarClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelProgressBarClickAndroidViewViewOnClickListener).setValue(viewModel));
                editPassWordListener = (((mViewModelEditPassWordListenerAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged == null) ? (mViewModelEditPassWordListenerAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = new OnTextChangedImpl()) : mViewModelEditPassWordListenerAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged).setValue(viewModel));
                editEMailListener = (((mViewModelEditEMailListenerAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged == null) ? (mViewModelEditEMailListenerAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = new OnTextChangedImpl1()) : mViewModelEditEMailListenerAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged).setValue(viewModel));
                setRegModeClick = (((mViewModelSetRegModeClickAndroidViewViewOnClickListener == null) ? (mViewModelSetRegModeClickAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mViewModelSetRegModeClickAndroidViewViewOnClickListener).setValue(viewModel));
                editPassWordRepeateListener = (((mViewModelEditPassWordRepeateListenerAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged == null) ? (mViewModelEditPassWordRepeateListenerAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = new OnTextChangedImpl2()) : mViewModelEditPassWordRepeateListenerAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged).setValue(viewModel));
            }
        }
        // 0x3003000 joins the four bits chosen from login mode; only the pair for the current mode
        // is set, so two of the four listeners are built. Example: loginMode true sets 0x2000 and
        // 0x2000000, building loginUserClick and forgotPasswordClick only.
        if ((dirtyFlags & 0x3003000L) != 0) {
            if ((dirtyFlags & 0x1000000L) != 0 && viewModel != null) {
                allReadyHaveAccClick = (((mViewModelAllReadyHaveAccClickAndroidViewViewOnClickListener == null) ? (mViewModelAllReadyHaveAccClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelAllReadyHaveAccClickAndroidViewViewOnClickListener).setValue(viewModel));
            }
            if ((dirtyFlags & 0x1000L) != 0 && viewModel != null) {
                regUserClick = (((mViewModelRegUserAndroidViewViewOnClickListener == null) ? (mViewModelRegUserAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mViewModelRegUserAndroidViewViewOnClickListener).setValue(viewModel));
            }
            if ((dirtyFlags & 0x2000000L) != 0 && viewModel != null) {
                forgotPasswordClick = (((mViewModelForgotPasswordClickAndroidViewViewOnClickListener == null) ? (mViewModelForgotPasswordClickAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mViewModelForgotPasswordClickAndroidViewViewOnClickListener).setValue(viewModel));
            }
            if ((dirtyFlags & 0x2000L) != 0 && viewModel != null) {
                loginUserClick = (((mViewModelLoginUserAndroidViewViewOnClickListener == null) ? (mViewModelLoginUserAndroidViewViewOnClickListener = new OnClickListenerImpl5()) : mViewModelLoginUserAndroidViewViewOnClickListener).setValue(viewModel));
            }
        }
        // In each mode the listener not chosen stays null, so the ternaries below always pick the
        // one that was built for the current mode.
        if ((dirtyFlags & 0x34L) != 0) {
            // login mode: loginUser / forgotPasswordClick, registration mode: regUser / allReadyHaveAccClick
            loginBtnClick = loginModeBoolean ? (View.OnClickListener) loginUserClick : regUserClick;
            forgotAllreadyHaveClick = loginModeBoolean ? (View.OnClickListener) forgotPasswordClick : allReadyHaveAccClick;
        }

        // Write phase: each block repeats the mask that produced its values, so views whose inputs
        // did not change are left alone.
        if ((dirtyFlags & 0x21L) != 0) {
            ViewBindingAdapter.setBackground(this.editInfoLayout, editInfoLayoutBackground);
            this.errorTV.setVisibility(errorTvVisibility);
        }
        // The message text is set independently of its visibility, so setting a message alone does
        // not show it.
        if ((dirtyFlags & 0x28L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.errorTV, loginResultMsg);
        }
        // Both handlers are reassigned whenever mode or view model changes; with a null view model
        // both views end up with null listeners.
        if ((dirtyFlags & 0x34L) != 0) {
            this.forgotAllreadyHaveTv.setOnClickListener(forgotAllreadyHaveClick);
            this.loginBtn.setOnClickListener(loginBtnClick);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.forgotAllreadyHaveTv, forgotAllreadyHaveText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loginBtn, loginBtnText);
            // Both repeat-password views share one value: GONE in login mode, VISIBLE in
            // registration mode.
            this.mboundView5.setVisibility(passwordRepeatVisibility);
            this.mboundView6.setVisibility(passwordRepeatVisibility);
            this.setRegTv.setVisibility(setRegVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTv, titleText);
        }
        // Enabled state and progress frame are written together, so the button cannot be pressed
        // while the frame is shown.
        if ((dirtyFlags & 0x22L) != 0) {
            this.loginBtn.setEnabled(loginBtnEnabled);
            this.mboundView11.setVisibility(progressLayoutVisibility);
        }
        // Runs on a view model change or a full invalidate; each setTextWatcher supplies only the
        // onTextChanged callback and replaces the watcher set on the previous pass.
        if ((dirtyFlags & 0x30L) != 0) {
            this.mboundView11.setOnClickListener(progressBarClick);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)editEMailListener, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)editPassWordListener, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView6, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)editPassWordRepeateListener, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
            this.setRegTv.setOnClickListener(setRegModeClick);
        }
    }
    // callback impls
    public static class OnTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        /**
         * The view model receives the forwarded callbacks; it is reassigned on each rebind instead
         * of creating a new listener.
         */
        private ru.welbeno.diary.ui.login.LoginViewModel value;
        /**
         * Returns null for a null model so the binding never attaches a listener without a model;
         * otherwise returns this so the call can sit inside an assignment.
         */
        public OnTextChangedImpl setValue(ru.welbeno.diary.ui.login.LoginViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence p0, int p1, int p2, int p3) {
            // Passes text, start, before and count unchanged to the view model's password handler.
            this.value.editPassWordListener(p0, p1, p2, p3);
        }
    }
    /**
     * Forwards clicks on the secondary text in registration mode to allReadyHaveAccClick.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private ru.welbeno.diary.ui.login.LoginViewModel value;
        public OnClickListenerImpl1 setValue(ru.welbeno.diary.ui.login.LoginViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            this.value.allReadyHaveAccClick(arg0); 
        }
    }
    /**
     * Forwards clicks on the main button in registration mode to regUser.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private ru.welbeno.diary.ui.login.LoginViewModel value;
        public OnClickListenerImpl2 setValue(ru.welbeno.diary.ui.login.LoginViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            this.value.regUser(arg0); 
        }
    }
    /**
     * Forwards clicks on setRegTv, which is visible only in login mode, to setRegModeClick.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private ru.welbeno.diary.ui.login.LoginViewModel value;
        public OnClickListenerImpl3 setValue(ru.welbeno.diary.ui.login.LoginViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            this.value.setRegModeClick(arg0); 
        }
    }
    /**
     * Forwards clicks on the secondary text in login mode to forgotPasswordClick.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private ru.welbeno.diary.ui.login.LoginViewModel value;
        public OnClickListenerImpl4 setValue(ru.welbeno.diary.ui.login.LoginViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            this.value.forgotPasswordClick(arg0); 
        }
    }
    /**
     * Forwards clicks on the main button in login mode to loginUser.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private ru.welbeno.diary.ui.login.LoginViewModel value;
        public OnClickListenerImpl5 setValue(ru.welbeno.diary.ui.login.LoginViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            this.value.loginUser(arg0); 
        }
    }
    /**
     * Passes e-mail field changes from slot 3 to editEMailListener with the same four arguments.
     */
    public static class OnTextChangedImpl1 implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private ru.welbeno.diary.ui.login.LoginViewModel value;
        public OnTextChangedImpl1 setValue(ru.welbeno.diary.ui.login.LoginViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence p0, int p1, int p2, int p3) {
            this.value.editEMailListener(p0, p1, p2, p3);
        }
    }
    /**
     * Passes repeat-password changes from slot 6 to editPassWordRepeateListener; the field is
     * visible only in registration mode.
     */
    public static class OnTextChangedImpl2 implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private ru.welbeno.diary.ui.login.LoginViewModel value;
        public OnTextChangedImpl2 setValue(ru.welbeno.diary.ui.login.LoginViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence p0, int p1, int p2, int p3) {
            this.value.editPassWordRepeateListener(p0, p1, p2, p3);
        }
    }
    /**
     * Forwards clicks on the progress frame in slot 11 to progressBarClick, while the frame is
     * visible.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private ru.welbeno.diary.ui.login.LoginViewModel value;
        public OnClickListenerImpl setValue(ru.welbeno.diary.ui.login.LoginViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            this.value.progressBarClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
