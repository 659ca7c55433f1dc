package com.sysazo.local.trafficmap.infra.net.glide;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.GeneratedAppGlideModule;
import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;

import e9.l_2;

import java.io.File;

import r8.r_2;

/**
 * Static entry point over Glide. Its with methods return the app's GlideRequests type instead of
 * the plain request manager.
 */
@SuppressWarnings("deprecation")
public final class GlideApp {
  private GlideApp() { }

  public static Glide get(Context context) {
    return Glide.a(context);
  }


  /**
   * Glide の初期化.
   */
  public static void init(Context context, GlideBuilder glideBuilder) {
    // Fetched before taking the lock, so the lock covers only the check and the rebuild.
    GeneratedAppGlideModule annotationGeneratedModule = Glide.b(context);

    // Locking on Glide.class makes the check and the replacement a single step for every caller
    // that locks the same class.
    synchronized (Glide.class) {
      if (Glide.t != null) {
        Glide.f();
      }
      Glide.e(context, glideBuilder, annotationGeneratedModule);
    }
  }

  @Deprecated
  public static void init(Glide glide) {
    synchronized (Glide.class) {
      if (Glide.t != null) {
        Glide.f();
      }
      Glide.t = glide;
    }
  }

  public static void tearDown() {
    Glide.f();
  }

  /**
   * Returns a request manager to start a request for a load.
   *
   * @see #with(Context)
   *
   * @param activity The activity to use.
   * @return GlideRequests for the given activity that can be used to start a load.
   */
  @Deprecated
  public static GlideRequests with(Activity activity) {
    return (GlideRequests) Glide.d(activity).e(activity);
  }

  /**
   * Returns a request manager to start a request for a load.
   *
   * @see #with(Context)
   *
   * @param activity The activity to use.
   * @return GlideRequests for the given activity that can be used to start a load.
   */
  public static GlideRequests with(FragmentActivity activity) {
    return (GlideRequests) Glide.d(activity).i(activity);
  }

  /** {@link androidx.fragment.app.Fragment} 版 */
  public static GlideRequests with(Fragment fragment) {
    // getContext is null while the fragment is not attached, so call this only between attach and
    // detach.
    return (GlideRequests) Glide.d(fragment.getContext()).h(fragment);
  }

  /** Uses the default disk cache directory name. */
  public static File getPhotoCacheDir(Context context) {
    return Glide.getPhotoCacheDir(context, "image_manager_disk_cache");
  }

  public static File getPhotoCacheDir(Context context, String cacheName) {
    return Glide.getPhotoCacheDir(context, cacheName);
  }

  public static void enableHardwareBitmaps() {
    r_2 hardwareConfigState = r_2.a();
    l_2.a();
    hardwareConfigState.e.set(true);
  }

  /**
   * @see #with(Context)
   */
  public static GlideRequests with(View view) {
    return (GlideRequests) Glide.with(view);
  }

  public static GlideRequests with(Context context) {
    return (GlideRequests) Glide.d(context).g(context);
  }

  /**
   * {@link android.app.Fragment} 版
   */
  @Deprecated
  public static GlideRequests with(android.app.Fragment fragment) {
    // getActivity is likewise null for a framework fragment that is not attached.
    return (GlideRequests) Glide.d(fragment.getActivity()).f(fragment);
  }
}
