package com.zalriria.android.fun4kids.kidsconnectdotslite;

  public final class BuildConfig {
	    public static final boolean DEBUG = true;
	}
