package io.didomi.sdk.purpose;


import java.util.Comparator;
import java.util.List;

/**
 * Utilities for sorting lists of purposes by the order of appearance of their categories.
 *
 */
public class PurposeComparator implements Comparator {

  /**
   * The position of each entry in this list sets the sort rank.
   */
  private List<Purpose> purposes;

  public PurposeComparator(List<Purpose> purposes) {
    this.purposes = purposes;
  }

  /**
   * Sort purposes based on a given list of categories. Purposes not referenced by any of the
   * categories are put at the end.
   */
  public int compareByPurposeOrder(io.didomi.sdk.Purpose didomiPurpose1, io.didomi.sdk.Purpose vendor2) {
    // Integer.MAX_VALUE marks "not listed". Unlisted purposes therefore sort after listed ones and
    // tie with each other. Integer.compare avoids the overflow that subtracting positions would
    // risk.
    int pos1 = Integer.MAX_VALUE;
    int pos2 = Integer.MAX_VALUE;

    // If an id appears twice in the list, the later position wins.
    for (int p = 0; p < purposes.size(); p++) {
      Purpose cat = purposes.get(p);

      if (didomiPurpose1.getId().equals(cat.getPurposeId())) {
        pos1 = p;
      }

      if (vendor2.getId().equals(cat.getPurposeId())) {
        pos2 = p;
      }
    }

    return Integer.compare(pos1, pos2);
  }

  /**
   * Raw Comparator: an argument that is not a io.didomi.sdk.Purpose throws ClassCastException.
   */
  @Override
  public int compare(Object o1, Object o2) {
    io.didomi.sdk.Purpose vendor1 = (io.didomi.sdk.Purpose) o1;
    io.didomi.sdk.Purpose vendor2 = (io.didomi.sdk.Purpose) o2;
    return compareByPurposeOrder(vendor1, vendor2);
  }
}
