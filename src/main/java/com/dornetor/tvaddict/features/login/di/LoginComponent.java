/*
 * Dagger component type that LoginActivity.g returns and DaggerLoginComponent implements.
 */
package com.dornetor.tvaddict.features.login.di;

import com.dornetor.tvaddict.features.login.LoginActivity;

public interface LoginComponent extends j.a.j.d_2<LoginActivity> { }
