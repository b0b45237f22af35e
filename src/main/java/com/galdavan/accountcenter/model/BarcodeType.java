package com.galdavan.accountcenter.model;

/**
 * Defines supported barcode types
 */
public enum BarcodeType {
    /**
     * Data matrix barcode format.
     */
    DATA_MATRIX("DM2D"),
    /**
     * QR code format.
     */
    QR_CODE("QR"),
    /**
     * PDF417 format.
     */
    PDF_417("PDF417");

    private final String text;

    private BarcodeType(String text) {
        this.text = text;
    }

    /**
     * Gets type value from a string
     *
     * @param barcodeType Barcode type
     * @return type
     */
    public static BarcodeType getType(String barcodeType) {
        // Any string matching no type, including null, falls back to QR_CODE.
        BarcodeType type = QR_CODE;

        // Matches against the short codes returned by toString, not the enum names, so "DM2D"
        // matches but "DATA_MATRIX" does not.
        if (DATA_MATRIX.toString().equals(barcodeType)) {
            type = DATA_MATRIX;
        } else if (QR_CODE.toString().equals(barcodeType)) {
            type = QR_CODE;
        } else if (PDF_417.toString().equals(barcodeType)) {
            type = PDF_417;
        }
        return type;
    }

    /**
     * @return type as string
     */
    @Override
    public String toString() {
        return text;
    }
}
