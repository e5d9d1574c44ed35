/*
 * Activity that shows the poster types available for one series. Callers build its intent with
 * newIntent, which stores the series id and name as extras. onCreate reads them back and hands
 * them, with the injected presenter, to a PostersViewContainer that is attached to the presenter.
 * The dependency graph comes from createComponent.
 */
package com.dornetor.tvaddict.features.posters;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dornetor.tvaddict.di2.AppComponent;
import com.dornetor.tvaddict.features.posters.di.PostersComponent;
import com.dornetor.tvaddict.features.posters.di.PostersComponentImpl;
import com.dornetor.tvaddict.features.posters.di.PostersModule;
import com.dornetor.tvaddictfree2.R;

import mvp.base.activity.BaseActivity;
import mvp.base.component.ActivityComponent;
import mvp.base.component.ApplicationComponent;

public class PostersActivity extends BaseActivity {

  protected PostersPresenter presenter;

  /**
   * The extras keys written here must match the ones read in onCreate, so start this activity
   * through this method.
   */
  public static Intent newIntent(Activity activity, int seriesId, String seriesName) {
    Intent intent = new Intent(activity, PostersActivity.class);
    Bundle bundle = new Bundle();
    bundle.putInt("SERIES_ID", seriesId);
    bundle.putString("SERIES_NAME", seriesName);
    intent.putExtras(bundle);
    return intent;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_posters);

    // getExtras() returns null when the intent carries no extras, so an intent not built by
    // newIntent fails here.
    int seriesId = getIntent().getExtras().getInt("SERIES_ID");
    String seriesName = getIntent().getExtras().getString("SERIES_NAME");

    // The presenter field is filled by PostersActivity_MembersInjector when PostersComponentImpl
    // injects this activity.
    PostersViewContainer viewContainer = new PostersViewContainer(this, presenter, seriesId, seriesName);
    this.attach(presenter, viewContainer);
  }

  @Override
  protected ActivityComponent createComponent(ApplicationComponent applicationComponent) {
    // The cast requires the application component to be an AppComponent, or it throws
    // ClassCastException.
    return PostersComponentImpl.builder()
        .appComponent((AppComponent) applicationComponent)
        .postersModule(new PostersModule())
        .build();
  }

  @Override
  protected Class<? extends ActivityComponent> componentClass() {
    return PostersComponent.class;
  }

}
