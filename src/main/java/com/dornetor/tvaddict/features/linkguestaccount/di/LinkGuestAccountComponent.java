/*
 * Component type for the linking screen; its inject(LinkGuestAccountActivity) comes from
 * ActivityComponent.
 */
package com.dornetor.tvaddict.features.linkguestaccount.di;

import com.dornetor.tvaddict.features.linkguestaccount.LinkGuestAccountActivity;

import mvp.base.component.ActivityComponent;

public interface LinkGuestAccountComponent extends ActivityComponent<LinkGuestAccountActivity> { }
