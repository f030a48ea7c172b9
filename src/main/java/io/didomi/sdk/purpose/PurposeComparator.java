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
  public int compareByPurposeOrder(io.didomi.sdk.Purpose purpose1, io.didomi.sdk.Purpose purpose2) {
    // Integer.MAX_VALUE marks "not listed". Unlisted purposes therefore sort after listed ones and
    // tie with each other. Integer.compare avoids the overflow that subtracting positions would
    // risk.
    int pos1 = Integer.MAX_VALUE;
    int pos2 = Integer.MAX_VALUE;

    // If an id appears twice in the list, the later position wins.
    for (int p = 0; p < purposes.size(); p++) {
      Purpose cat = purposes.get(p);

      if (purpose1.getId().equals(cat.getPurposeId())) {
        pos1 = p;
      }

      if (purpose2.getId().equals(cat.getPurposeId())) {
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
    io.didomi.sdk.Purpose purpose1 = (io.didomi.sdk.Purpose) o1;
    io.didomi.sdk.Purpose purpose2 = (io.didomi.sdk.Purpose) o2;
    return compareByPurposeOrder(purpose1, purpose2);
  }
}
