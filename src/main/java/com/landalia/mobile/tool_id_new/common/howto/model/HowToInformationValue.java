/*
 * Concrete HowToInformation and its builder. Each builder setter rejects null, and build() checks
 * that all three lists were set before it calls the private constructor, so every instance built
 * here holds three non-null lists. The lists are stored by reference as passed in, so a caller
 * that changes a list later will see the change through the getters. equals and hashCode compare
 * list contents, and equals accepts any HowToInformation, not only this class.
 */
package com.landalia.mobile.tool_id_new.common.howto.model;

import com.landalia.mobile.tool_id_new.module.tooldashboard.model.Document;
import com.landalia.mobile.tool_id_new.module.tooldashboard.model.Video;

import java.util.List;

final class HowToInformationValue extends HowToInformation {
  private final List<Video> videoList;
  private final List<Document> documentList;
  private final List<String> applicationDescriptionList;

  /**
   * Private, so HowToInformationBuilder.build() is the only place in this file that creates
   * instances.
   */
  private HowToInformationValue(
      List<Video> videoList,
      List<Document> documentList,
      List<String> applicationDescriptionList) {
    this.videoList = videoList;
    this.documentList = documentList;
    this.applicationDescriptionList = applicationDescriptionList;
  }

  @Override
  public List<Video> getVideoList() {
    return videoList;
  }

  @Override
  public List<Document> getDocumentList() {
    return documentList;
  }

  @Override
  public List<String> getApplicationDescriptionList() {
    return applicationDescriptionList;
  }

  @Override
  public String toString() {
    return "HowToInformation{"
        + "videoList=" + videoList + ", "
        + "documentList=" + documentList + ", "
        + "applicationDescriptionList=" + applicationDescriptionList
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any HowToInformation implementation can compare equal when its getters return equal lists.
    if (o instanceof HowToInformation) {
      HowToInformation that = (HowToInformation) o;
      // The fields are non-null because build() requires them, so calling equals on them cannot
      // throw. A null from the other object's getter just gives false.
      return (this.videoList.equals(that.getVideoList()))
           && (this.documentList.equals(that.getDocumentList()))
           && (this.applicationDescriptionList.equals(that.getApplicationDescriptionList()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1, then for each list multiplies by 1000003 and XORs in that list's hash. The
    // fields are folded in a fixed order, and List.hashCode is content-based, which keeps the hash
    // consistent with equals.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= videoList.hashCode();
    h$ *= 1000003;
    h$ ^= documentList.hashCode();
    h$ *= 1000003;
    h$ ^= applicationDescriptionList.hashCode();
    return h$;
  }

  static final class HowToInformationBuilder extends HowToInformation.HowToInformationBuilderBase {
    private List<Video> videoList;
    private List<Document> documentList;
    private List<String> applicationDescriptionList;
    /**
     * Package-private, so outside code gets a builder only through HowToInformation.builder().
     */
    HowToInformationBuilder() {
    }
    @Override
    public HowToInformation.HowToInformationBuilderBase setVideoList(List<Video> videoList) {
      // Null is rejected here rather than in build(), so the exception points at the setter call
      // that passed it.
      if (videoList == null) {
        throw new NullPointerException("Null videoList");
      }
      this.videoList = videoList;
      return this;
    }
    @Override
    public HowToInformation.HowToInformationBuilderBase setDocumentList(List<Document> documentList) {
      if (documentList == null) {
        throw new NullPointerException("Null documentList");
      }
      this.documentList = documentList;
      return this;
    }
    @Override
    public HowToInformation.HowToInformationBuilderBase setApplicationDescriptionList(List<String> applicationDescriptionList) {
      if (applicationDescriptionList == null) {
        throw new NullPointerException("Null applicationDescriptionList");
      }
      this.applicationDescriptionList = applicationDescriptionList;
      return this;
    }
    @Override
    public HowToInformation build() {
      // The names of unset lists are appended, each with a leading space. For example, if only the
      // video list is set, the message reads "Missing required properties: documentList
      // applicationDescriptionList".
      String missing = "";
      if (this.videoList == null) {
        missing += " videoList";
      }
      if (this.documentList == null) {
        missing += " documentList";
      }
      if (this.applicationDescriptionList == null) {
        missing += " applicationDescriptionList";
      }
      // Every missing property is reported in one exception instead of failing on the first.
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new HowToInformationValue(
          this.videoList,
          this.documentList,
          this.applicationDescriptionList);
    }
  }

}
