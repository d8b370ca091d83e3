/*
 * Builds one row per AgreementPage in the same parent as the title view. A tap on a row goes to
 * the attached PrivacyView, which answers through openAgreementPage, and that opens H5Activity.
 * After injection, onCreate attaches the injected PrivacyPresenterImpl. The resume and pause
 * callbacks then start and detach it.
 */
package com.zenmevex.passenger.module.privacy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenmevex.passenger.R;
import com.zenmevex.passenger.common.Application;
import com.zenmevex.passenger.enums.AgreementPage;
import com.zenmevex.passenger.module.home.menu.MenuEntryActivity;
import com.zenmevex.passenger.module.web.H5Activity;

/**
 * Lists the agreement pages. View role of the screen: it implements PrivacyPresenter and drives
 * the PrivacyView (PrivacyPresenterImpl) attached to it.
 */
public class PrivacyActivity extends MenuEntryActivity implements PrivacyPresenter {

  /** Java form of a Kotlin companion object, so callers write PrivacyActivity.Companion.start(..). */
  public static final Companion Companion = new Companion();

  /**
   * Filled by the PrivacyComponent injection in onCreate, and used only to attach it as
   * privacyView.
   */
  PrivacyPresenterImpl presenter;

  private PrivacyView privacyView;

  public static final class Companion {
    public void start(Context context) {
      context.startActivity(new Intent(context, PrivacyActivity.class));
    }
  }

  @Override
  protected CharSequence screenTitle() {
    return getString(R.string.privacy_title);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    PrivacyComponentImpl.builder()
        .appComponent(Application.getComponent())
        .module(new PrivacyModule(this))
        .build()
        .inject(this);
    // Attaching happens before the rows are added, because each row's click handler reads
    // privacyView.
    attachView(presenter);
    // The rows go into tv_plain_title's parent, so the layout has to give that view a ViewGroup
    // parent.
    ViewGroup list = (ViewGroup) findViewById(R.id.tv_plain_title).getParent();
    // Rows follow the enum's declaration order, and an enum without values adds no rows.
    for (AgreementPage page : AgreementPage.values()) {
      TextView row = (TextView) getLayoutInflater().inflate(R.layout.item_agreement, list, false);
      row.setText(page.getTitle());
      // page is a fresh variable on each iteration, so each row captures its own page.
      row.setOnClickListener(v -> privacyView.showAgreement(page));
      list.addView(row);
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    privacyView.onStart();
  }

  @Override
  protected void onPause() {
    super.onPause();
    privacyView.detach();
  }

  @Override
  public void attachView(PrivacyView view) {
    privacyView = view;
  }

  @Override
  public void openAgreementPage(AgreementPage page, String parameter) {
    H5Activity.start(this, page, parameter);
  }
}
