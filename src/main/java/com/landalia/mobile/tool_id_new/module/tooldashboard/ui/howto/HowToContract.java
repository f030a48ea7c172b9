package com.landalia.mobile.tool_id_new.module.tooldashboard.ui.howto;

import android.content.Context;

import com.landalia.mobile.tool_id_new.common.error.ToolCredentials;
import com.landalia.mobile.tool_id_new.module.tooldashboard.model.Document;
import com.landalia.mobile.tool_id_new.module.tooldashboard.model.Video;

import java.util.List;

/**
 * How-to screen: videos, documents and the application description of one material.
 */
public interface HowToContract {

    interface HowToView {

        Context getContext();

        void loadTool();

        /**
         * 0 loading, 1 content, 3 error; any other value shows the no-data state.
         */
        void setViewState(int viewState);

        void showVideos(List<Video> videos);

        void showDocuments(List<Document> documents);

        void showApplicationDescription(List<String> appDescription);

        void showError(int requestType, int errorCode);

        void showErrorDialog(ToolCredentials toolCredentials);
    }

    interface HowToPresenter {

        void loadHowToData(String materialNo);

        void subscribe();

        void unsubscribe();
    }
}
