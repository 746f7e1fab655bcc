/*
 * Lookup table, filled once at class load, giving each upload state a switch case number:
 * UPLOADING 1, UPLOADED 2, DELETE 3, UPLOAD_FAILED 4, any other state 0.
 */
package ir.cyvaria.libcore.utils.widget;

/**
 * Maps InsuranceUploadFileWidget.UploadState ordinals to switch case indices.
 */
public final class InsuranceUploadSwitchMap {
    public static final int[] UPLOAD_STATE_CASES = new int[InsuranceUploadFileWidget.UploadState.values().length];

    static {
        UPLOAD_STATE_CASES[InsuranceUploadFileWidget.UploadState.UPLOADING.ordinal()] = 1;
        UPLOAD_STATE_CASES[InsuranceUploadFileWidget.UploadState.UPLOADED.ordinal()] = 2;
        UPLOAD_STATE_CASES[InsuranceUploadFileWidget.UploadState.DELETE.ordinal()] = 3;
        UPLOAD_STATE_CASES[InsuranceUploadFileWidget.UploadState.UPLOAD_FAILED.ordinal()] = 4;
    }
}
