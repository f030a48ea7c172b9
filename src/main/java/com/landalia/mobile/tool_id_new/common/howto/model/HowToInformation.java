/*
 * Abstract value type that holds three lists about a tool: videos, documents and application
 * description strings. Instances are made through the builder that builder() returns, whose
 * concrete class lives in HowToInformationValue. The base builder adds alias setters that delegate
 * to the abstract ones, so callers can chain either name and still get the concrete builder's
 * checks.
 */
package com.landalia.mobile.tool_id_new.common.howto.model;

import com.landalia.mobile.tool_id_new.module.tooldashboard.model.Document;
import com.landalia.mobile.tool_id_new.module.tooldashboard.model.Video;

import java.util.List;

public abstract class HowToInformation {

    /**
     * Each call returns a new, empty builder; build() on it throws until all three lists have been
     * set.
     */
    public static HowToInformationBuilderBase builder() {
        return new com.landalia.mobile.tool_id_new.common.howto.model.HowToInformationValue.HowToInformationBuilder();
    }

    public abstract List<Video> getVideoList();

    public abstract List<Document> getDocumentList();

    public abstract List<String> getApplicationDescriptionList();

    public static abstract class HowToInformationBuilderBase {

        public abstract HowToInformation.HowToInformationBuilderBase setVideoList(List<Video> list);

        public abstract HowToInformation.HowToInformationBuilderBase setDocumentList(List<Document> list);

        public abstract HowToInformation.HowToInformationBuilderBase setApplicationDescriptionList(List<String> list) ;

        public abstract HowToInformation build();

        /**
         * Aliases: each forwards to the matching abstract setter and returns its result, so a null
         * argument is rejected the same way.
         */
        public HowToInformation.HowToInformationBuilderBase setApplicationDescription(List<String> list) {
            return setApplicationDescriptionList(list);
        }

        public HowToInformation.HowToInformationBuilderBase documents(List<Document> list) {
            return setDocumentList(list);
        }

        public HowToInformation.HowToInformationBuilderBase videos(List<Video> list) {
            return setVideoList(list);
        }

    }
}
