/*
 * Holds a single static int constant named for a string resource.
 */
package com.google.android.gms.common;

public final class R$string {
  public static final int common_google_play_services_unknown_issue = 2132017323;
  
  /**
   * Private, so code outside this class cannot create instances.
   */
  private R$string() {}
}
