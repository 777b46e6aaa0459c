/*
 * Supplies AppLifeTrackerImpl instances, which need no dependencies; create hands out one shared
 * factory kept in a nested holder class, while get and newInstance build a fresh tracker on every
 * call.
 */
package com.evlera.festee.logic.app_life;

import dagger.internal.Factory;

public final class AppLifeTrackerImpl_Factory implements Factory<AppLifeTrackerImpl> {
  @Override
  public AppLifeTrackerImpl get() {
    return newInstance();
  }

  public static AppLifeTrackerImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AppLifeTrackerImpl newInstance() {
    return new AppLifeTrackerImpl();
  }

  /**
   * The holder class is loaded on the first create call, so the shared factory is built lazily and
   * the JVM's class initialization runs it only once.
   */
  private static final class InstanceHolder {
    private static final AppLifeTrackerImpl_Factory INSTANCE = new AppLifeTrackerImpl_Factory();
  }
}
