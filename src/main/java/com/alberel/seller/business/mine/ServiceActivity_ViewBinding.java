/*
 * Butter Knife binding for the customer-service screen. The constructor fills the activity's list
 * field and five category tab fields, and gives each of seven views a debouncing click listener.
 * unbind nulls those fields and detaches the listeners. Each clickable view is also held in a
 * private field, so unbind can reach it even when the activity has no field for it, as with the
 * phone and online-service views.
 */
package com.alberel.seller.business.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alberel.seller.R;

/**
 * Binds ServiceActivity's views. All seven clickable views route to the target's single
 * onViewClicked method, which must branch on the view id to tell the category tabs, phone and
 * online service apart.
 */
public class ServiceActivity_ViewBinding<T extends ServiceActivity> implements Unbinder {
  /**
   * Cleared last in unbind; a null value means the binding has already been undone.
   */
  protected T target;

  /**
   * There is one private field per clickable view, each set to null after its listener is removed.
   */
  private View quanbuView;

  private View shouhouView;

  private View peisongView;

  private View dingdanView;

  private View qitaView;

  private View servicePhoneView;

  private View serviceOnlineView;

  @UiThread
  public ServiceActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The list is bound by type only, with no click handler; a missing id or a view that is not a
    // RecyclerView throws at bind time.
    target.recycle_view = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycle_view'", RecyclerView.class);
    // findRequiredView throws when the id is absent, naming both the field and the method in its
    // message; castView then checks that the view is a TextView.
    view = Utils.findRequiredView(source, R.id.quanbu, "field 'tv_quanbu' and method 'onViewClicked'");
    target.tv_quanbu = Utils.castView(view, R.id.quanbu, "field 'tv_quanbu'", TextView.class);
    quanbuView = view;
    // A second click posted before the first is handled is dropped, so one tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shouhou, "field 'tv_shouhou' and method 'onViewClicked'");
    target.tv_shouhou = Utils.castView(view, R.id.shouhou, "field 'tv_shouhou'", TextView.class);
    shouhouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.peisong, "field 'tv_peisong' and method 'onViewClicked'");
    target.tv_peisong = Utils.castView(view, R.id.peisong, "field 'tv_peisong'", TextView.class);
    peisongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dingdan, "field 'tv_dingdan' and method 'onViewClicked'");
    target.tv_dingdan = Utils.castView(view, R.id.dingdan, "field 'tv_dingdan'", TextView.class);
    dingdanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qita, "field 'tv_qita' and method 'onViewClicked'");
    target.tv_qita = Utils.castView(view, R.id.qita, "field 'tv_qita'", TextView.class);
    qitaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Phone and online service need only the click, so no activity field is set for them.
    view = Utils.findRequiredView(source, R.id.service_phone, "method 'onViewClicked'");
    servicePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.service_online, "method 'onViewClicked'");
    serviceOnlineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Stops a second unbind before it reaches the views already set to null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The activity's view fields are cleared first, then each listener is removed.
    target.recycle_view = null;
    target.tv_quanbu = null;
    target.tv_shouhou = null;
    target.tv_peisong = null;
    target.tv_dingdan = null;
    target.tv_qita = null;

    // Removing the listener breaks the view's reference back to the target.
    quanbuView.setOnClickListener(null);
    quanbuView = null;
    shouhouView.setOnClickListener(null);
    shouhouView = null;
    peisongView.setOnClickListener(null);
    peisongView = null;
    dingdanView.setOnClickListener(null);
    dingdanView = null;
    qitaView.setOnClickListener(null);
    qitaView = null;
    servicePhoneView.setOnClickListener(null);
    servicePhoneView = null;
    serviceOnlineView.setOnClickListener(null);
    serviceOnlineView = null;

    this.target = null;
  }
}
