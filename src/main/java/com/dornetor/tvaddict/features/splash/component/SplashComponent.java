/*
 * Component type for the splash screen, parameterised over SplashActivity, with no members of its
 * own.
 */
package com.dornetor.tvaddict.features.splash.component;

import com.dornetor.tvaddict.features.splash.SplashActivity;

import j.a.j.d_2;

public interface SplashComponent extends d_2<SplashActivity> {

}
