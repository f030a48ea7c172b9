package io.didomi.sdk.purpose;

import io.didomi.sdk.TextResolver;

import java.text.Normalizer;
import java.util.Comparator;

/**
 * Utilities for sorting lists of purposes by names.
 *
 */
public class VendorNameComparator implements Comparator {

  private TextResolver textHelper;

  public VendorNameComparator(TextResolver textHelper) {
    this.textHelper = textHelper;
  }

  /**
   * Sort purposes by their translated names, ignoring character case, with accented characters
   * decomposed first.
   */
  public int compareByName(io.didomi.sdk.Purpose purpose1, io.didomi.sdk.Purpose purpose2) {
    String name1 = textHelper.translate(purpose1.getName());
    String name2 = textHelper.translate(purpose2.getName());
    // NFD splits an accented letter into its base letter plus a combining mark. For example,
    // "École" then compares by 'E' and sorts before "Fable".
    String normalized1 = Normalizer.normalize(name1, Normalizer.Form.NFD);
    String normalized2 = Normalizer.normalize(name2, Normalizer.Form.NFD);
    return normalized1.compareToIgnoreCase(normalized2);
  }

  /**
   * Raw Comparator: an argument that is not a io.didomi.sdk.Purpose throws ClassCastException.
   */
  @Override
  public int compare(Object o1, Object o2) {
    io.didomi.sdk.Purpose purpose1 = (io.didomi.sdk.Purpose) o1;
    io.didomi.sdk.Purpose purpose2 = (io.didomi.sdk.Purpose) o2;
    return compareByName(purpose1, purpose2);
  }
}
