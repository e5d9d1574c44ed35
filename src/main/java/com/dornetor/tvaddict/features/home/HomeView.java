/*
 * Screen operations implemented by HomeViewContainer: drawer listing and opening, logout dialogs
 * and logout, guest account linking and its error, the consent screen, and closing.
 */
package com.dornetor.tvaddict.features.home;

import com.dornetor.tvaddict.features.home.model.HomeSection;

import mvp.core.BaseView;

import java.util.List;

interface HomeView extends BaseView {

    void openDrawerItem(HomeSection item);
    void showGuestLogoutDialog();
    void showUserLogoutDialog();
    void showLinkAccountError(Throwable throwable);
    void setLinkGuestAccountVisible(boolean show);
    void showDrawerItems(List<HomeSection> sections);
    void close();

    void openConsent();

    void startLinkGuestAccount();

    void logOut();
}
