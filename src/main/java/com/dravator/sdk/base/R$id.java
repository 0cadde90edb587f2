/*
 * View IDs for findViewById lookups across screens, dialogs and status views; each int tags a view
 * inside an inflated layout, and Android allows the same ID in several layouts.
 */
package com.dravator.sdk.base;

public final class R$id {
    /**
     * findViewById returns null when the current view tree has no view with the ID, so an ID from
     * this class only works against a layout that declares it.
     */
    public static final int _ButtonAgree = 2131230753;
    public static final int _CheckBoxProtocol = 2131230754;
    public static final int _EditTextIDNumber = 2131230757;
    public static final int _EditTextName = 2131230758;
    /**
     * Names such as _ImageViewAvatar mention a widget type, but the constant is only an int, and
     * casting a found view to a class other than the one the layout declares throws
     * ClassCastException.
     */
    public static final int _ImageViewAvatar = 2131230770;
    public static final int _ImageViewBack = 2131230771;
    public static final int _ImageViewClose = 2131230776;
    public static final int _ImageViewExec = 2131230781;
    public static final int _ImageViewIcon = 2131230784;
    public static final int _ImageViewLoadFailure = 2131230788;
    public static final int _ImageViewLogo = 2131230789;
    public static final int _ImageViewNotNetworkLogo = 2131230791;
    public static final int _ImageViewSW = 2131230793;
    public static final int _ImageViewTag = 2131230798;
    public static final int _LinearLayoutAppInfo = 2131230802;
    public static final int _LinearLayoutContent = 2131230806;
    public static final int _LinearLayoutInfo = 2131230811;
    public static final int _LinearLayoutProtocol = 2131230814;
    public static final int _LottieAnimationView = 2131230819;
    public static final int _RecyclerView = 2131230824;
    public static final int _RecyclerViewAdData = 2131230825;
    public static final int _RelativeLayoutAdRoot = 2131230837;
    public static final int _RelativeLayoutContent = 2131230840;
    /**
     * The empty, load-failure, loading and no-network containers each have their own ID, so
     * changing their visibility means addressing each one separately.
     */
    public static final int _RelativeLayoutEmpty = 2131230843;
    public static final int _RelativeLayoutLoadFailure = 2131230848;
    public static final int _RelativeLayoutLoading = 2131230849;
    public static final int _RelativeLayoutNotNetwork = 2131230851;
    public static final int _RelativeLayoutTitle = 2131230858;
    /**
     * Within one view tree, findViewById returns the first match, so if two views in a layout
     * share one of these IDs, this lookup cannot reach the second.
     */
    public static final int _TextViewAdCount = 2131230868;
    public static final int _TextViewAgree = 2131230869;
    public static final int _TextViewAmount = 2131230870;
    public static final int _TextViewAppName = 2131230874;
    public static final int _TextViewAppVersionName = 2131230875;
    public static final int _TextViewContent = 2131230886;
    public static final int _TextViewDateTime = 2131230890;
    public static final int _TextViewDesc = 2131230891;
    public static final int _TextViewDisagree = 2131230894;
    public static final int _TextViewDislike = 2131230895;
    public static final int _TextViewExit = 2131230898;
    public static final int _TextViewLoadRefresh = 2131230913;
    public static final int _TextViewLoadingText = 2131230915;
    public static final int _TextViewName = 2131230918;
    public static final int _TextViewNickname = 2131230920;
    public static final int _TextViewNotNetwork = 2131230922;
    public static final int _TextViewNotNetworkRetry = 2131230923;
    public static final int _TextViewP = 2131230926;
    public static final int _TextViewProtoc = 2131230930;
    public static final int _TextViewRecord = 2131230935;
    public static final int _TextViewRetry = 2131230937;
    public static final int _TextViewShow = 2131230941;
    public static final int _TextViewSubmit = 2131230943;
    public static final int _TextViewTitle = 2131230948;
    public static final int _TextViewU = 2131230951;
    public static final int _TextViewUserId = 2131230954;
    public static final int _TextViewVerify = 2131230956;
    /**
     * Lower-case IDs such as image, normal and watermark follow a different naming style but live
     * in the same namespace as the underscore-prefixed ones.
     */
    public static final int image = 2131231176;
    public static final int linearLayout1 = 2131231867;
    public static final int linearLayoutBack = 2131231868;
    public static final int lottieAnimation = 2131231879;
    public static final int normal = 2131231954;
    public static final int progressBar = 2131231998;
    public static final int toolBar = 2131232134;
    /**
     * Each field is a static final int, so Java copies its value into every class that reads it,
     * and a changed number takes effect only in callers rebuilt against it.
     */
    public static final int watermark = 2131232227;
}
