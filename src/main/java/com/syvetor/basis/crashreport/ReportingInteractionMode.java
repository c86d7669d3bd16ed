package com.syvetor.basis.crashreport;

/** How a crash report is brought to the user's notice. */
public enum ReportingInteractionMode {
    SILENT,
    NOTIFICATION,
    TOAST
}
