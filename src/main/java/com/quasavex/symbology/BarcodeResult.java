package com.quasavex.symbology;

/**
 * The symbology of a decoded barcode as the engine reports it: either a symbology type number or,
 * when the engine gave no type, its code id. Equal results compare equal, so they can be kept in
 * sets.
 */
public final class BarcodeResult {

    private final int id;
    private final boolean codeId;

    public BarcodeResult(int id, boolean codeId) {
        this.id = id;
        this.codeId = codeId;
    }

    public int getId() {
        return id;
    }

    /**
     * @return true when {@link #getId()} is the engine's code id rather than a symbology type.
     */
    public boolean isCodeId() {
        return codeId;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof BarcodeResult)) {
            return false;
        }
        BarcodeResult other = (BarcodeResult) obj;
        return id == other.id && codeId == other.codeId;
    }

    @Override
    public int hashCode() {
        return codeId ? -id - 1 : id;
    }

    @Override
    public String toString() {
        return (codeId ? "CodeId " : "Type ") + id;
    }
}
