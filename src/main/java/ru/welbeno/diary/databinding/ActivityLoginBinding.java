/*
 * Declares the seven views of activity_login that have ids, plus five bindable variables: three
 * Booleans, a message String and a LoginViewModel. Each getter returns the last stored value,
 * which is null until the first set. Every factory ends in ViewDataBinding's inflateInternal or
 * bind with this layout id, and the overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package ru.welbeno.diary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.welbeno.diary.R;
import ru.welbeno.diary.ui.login.LoginViewModel;

/**
 * Abstract holder for activity_login. ActivityLoginBindingImpl supplies the setters and does the
 * actual view updates.
 */
@SuppressWarnings("unused")
public abstract class ActivityLoginBinding extends ViewDataBinding {
  /**
   * Final and set once by the constructor, in the order its parameters list them.
   */
  @NonNull
  public final ImageView backIv;

  @NonNull
  public final LinearLayout editInfoLayout;

  @NonNull
  public final TextView errorTV;

  @NonNull
  public final TextView forgotAllreadyHaveTv;

  @NonNull
  public final AppCompatButton loginBtn;

  @NonNull
  public final TextView setRegTv;

  @NonNull
  public final TextView titleTv;

  @Bindable
  protected Boolean mErrorVisibility;

  @Bindable
  protected Boolean mProgressVisibility;

  @Bindable
  protected Boolean mLoginMode;

  @Bindable
  protected String mLoginResultMsg;

  /**
   * Last LoginViewModel passed to setViewModel; the getter returns it as is, and it is null before
   * any set.
   */
  @Bindable
  protected LoginViewModel mViewModel;

  /**
   * _localFieldCount is passed straight to ViewDataBinding and sizes the observable fields the
   * subclass may watch.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backIv, LinearLayout editInfoLayout, TextView errorTV,
      TextView forgotAllreadyHaveTv, AppCompatButton loginBtn, TextView setRegTv,
      TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIv = backIv;
    this.editInfoLayout = editInfoLayout;
    this.errorTV = errorTV;
    this.forgotAllreadyHaveTv = forgotAllreadyHaveTv;
    this.loginBtn = loginBtn;
    this.setRegTv = setRegTv;
    this.titleTv = titleTv;
  }

  /**
   * The getters only read the fields. Writes must go through these setters so the implementation
   * can schedule the view update.
   */
  public abstract void setErrorVisibility(@Nullable Boolean errorVisibility);

  @Nullable
  public Boolean getErrorVisibility() {
    return mErrorVisibility;
  }

  public abstract void setProgressVisibility(@Nullable Boolean progressVisibility);

  @Nullable
  public Boolean getProgressVisibility() {
    return mProgressVisibility;
  }

  public abstract void setLoginMode(@Nullable Boolean loginMode);

  @Nullable
  public Boolean getLoginMode() {
    return mLoginMode;
  }

  public abstract void setLoginResultMsg(@Nullable String loginResultMsg);

  @Nullable
  public String getLoginResultMsg() {
    return mLoginResultMsg;
  }

  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  @Nullable
  public LoginViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * attachToRoot true needs a non-null root.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  /**
   * No parent is given, so nothing is attached and the root's layout params are not resolved
   * against a container.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  /**
   * view must be the root of an inflated activity_login; the cast holds only when the mapper
   * resolves that layout to this type.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
