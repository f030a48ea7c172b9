/*
 * Shows how-to videos, documents and application-description text for one material number, with
 * loading, content, error and no-data states. onCreate injects dependencies and inflates and binds
 * the layout, then loadTool reads MATERIAL_NO from the intent and asks the presenter for data.
 * Results arrive through the HowToView methods showVideos, showDocuments,
 * showApplicationDescription, setViewState and showError. A list longer than two entries is split:
 * the first two show directly and the rest sit in a collapsible extended list. materialNo is kept
 * so that retry and a successful login reload the same data.
 */
package com.landalia.mobile.tool_id_new.module.tooldashboard.ui.howto;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landalia.mobile.myhiltitool.R;
import com.landalia.mobile.tool_id_new.base.BaseActivity;
import com.landalia.mobile.tool_id_new.common.error.ToolCredentials;
import com.landalia.mobile.tool_id_new.common.ui.DialogUtils;
import com.landalia.mobile.tool_id_new.common.util.StringUtils;
import com.landalia.mobile.tool_id_new.module.tooldashboard.model.Document;
import com.landalia.mobile.tool_id_new.module.tooldashboard.model.Video;

import java.util.ArrayList;
import java.util.List;

public class HowToActivity extends BaseActivity implements HowToContract.HowToView {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.how_to_videos_section)
    LinearLayout videosSectionLayout;
    @BindView(R.id.how_to_documents_section)
    LinearLayout documentsSectionLayout;
    @BindView(R.id.application_description_section)
    LinearLayout applicationsSectionLayout;
    @BindView(R.id.how_to_videos_recycler_view)
    RecyclerView videosRecyclerView;
    @BindView(R.id.extended_how_to_videos_list_recycler_view)
    RecyclerView extendedVideosRecyclerView;
    @BindView(R.id.how_to_documents_recycler_view)
    RecyclerView documentsRecyclerView;
    @BindView(R.id.extended_how_to_documents_layout)
    LinearLayout extendedDocumentsLayout;
    @BindView(R.id.extended_how_to_videos_layout)
    LinearLayout extendedVideosLayout;
    @BindView(R.id.extended_how_to_documents_list_recycler_view)
    RecyclerView extendedDocumentsRecyclerView;
    @BindView(R.id.how_to_documents_expandable_panel)
    RelativeLayout documentsExpandablePanel;
    @BindView(R.id.how_to_videos_expandable_panel)
    RelativeLayout videosExpandablePanel;
    @BindView(R.id.how_to_videos_expand_icon)
    ImageView videosExpandIcon;
    @BindView(R.id.how_to_documents_expand_icon)
    ImageView documentsExpandIcon;
    @BindView(R.id.application_description_list)
    TextView applicationDescriptionText;
    @BindView(R.id.loading_layout)
    RelativeLayout loadingLayout;
    @BindView(R.id.error_layout)
    LinearLayout errorLayout;
    @BindView(R.id.no_data_layout)
    RelativeLayout noDataLayout;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;

    /**
     * Used by loadTool, retryLoad and onLoginSuccess to request data and by onStop to unsubscribe;
     * onDestroy sets it to null.
     */
    HowToContract.HowToPresenter presenter;

    TextView errorMessageText;
    Button retryButton;

    private VideoAdapter videosAdapter;
    private VideoAdapter extendedVideosAdapter;
    private DocumentAdapter documentsAdapter;
    private DocumentAdapter extendedDocumentsAdapter;

    /**
     * These fields hold the split lists for the more-than-two case. collectVideos and
     * collectDocuments append to them, and the adapters are built on them.
     */
    private List<Video> videos = new ArrayList<>();
    private List<Video> extendedVideos = new ArrayList<>();
    private List<Document> documents = new ArrayList<>();
    private List<Document> extendedDocuments = new ArrayList<>();
    /**
     * Read from the intent in loadTool and reused by retryLoad and onLoginSuccess, so every reload
     * asks for the same material.
     */
    private String materialNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs first because loadTool calls the presenter. loadSessionState must come
        // before loadTool so the views are bound before any data is requested.
        buildActivityComponent()
                .howToPresenterComponent()
                .inject(this);
        loadSessionState();
        loadTool();
        sendScreenName("How To Use Screen");
    }

    @Override
    public void showVideos(List<Video> videos) {
        // The analytics event reports the raw count, including zero; a null list sends nothing.
        if (videos != null) {
            sendEventWithValue("tool_information", "load_videos",
                    String.valueOf(videos.size()));
        }
        if (videos != null && !videos.isEmpty()) {
            // Example: 5 videos go through collectVideos, leaving 2 in the main list and 3 in the
            // extended list, and state 2 shows both layouts. One or two videos bind directly with
            // state 1, and a null or empty list hides the section with state 3.
            if (videos.size() <= 2) {
                setupVideosList(videos);
                setVideosSectionVisibility(1);
            } else {
                collectVideos(videos);
                setupVideosList(this.videos);
                setupExtendedVideosList(extendedVideos);
                setVideosSectionVisibility(2);
            }
        } else {
            setVideosSectionVisibility(3);
        }
    }

    @Override
    public void showDocuments(List<Document> documents) {
        if (documents != null) {
            sendEventWithValue("tool_information", "load_documents",
                    String.valueOf(documents.size()));
        }
        if (documents != null && !documents.isEmpty()) {
            // Documents split the same way as videos: more than two fill the main and extended
            // lists, and two or fewer bind directly.
            if (documents.size() <= 2) {
                setupDocumentsList(documents);
                setDocumentsSectionVisibility(1);
            } else {
                collectDocuments(documents);
                setupDocumentsList(this.documents);
                setupExtendedDocumentsList(extendedDocuments);
                setDocumentsSectionVisibility(2);
            }
        } else {
            setDocumentsSectionVisibility(3);
        }
    }

    @Override
    public void showApplicationDescription(List<String> appDescription) {
        if (appDescription != null && !appDescription.isEmpty()) {
            // Replaces any earlier text; a null or empty list hides the whole application section
            // instead.
            applicationDescriptionText.setText(buildApplicationDescription(appDescription));
        } else {
            applicationsSectionLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void setViewState(int viewState) {
        // 0 shows loading, 1 shows content and 3 shows the error layout. Every other value,
        // including the 2 that showError passes for code 1236, shows the no-data layout.
        switch (viewState) {
            case 0:
                emptyExtras();
                break;
            case 1:
                showContentState();
                break;
            case 3:
                showErrorState();
                break;
            default:
                showNoDataState();
                break;
        }
    }

    public void loadSessionState() {
        // The layout must be set and bound before onLogoutComplete, which looks up the retry
        // button inside the bound errorLayout.
        setContentView(R.layout.activity_how_to);
        ButterKnife.bind(this);
        applyToolbar(toolbar, true, getString(R.string.howto_title));
        onLogoutComplete();
    }

    @Override
    public void loadTool() {
        if (presenter != null) {
            // The presenter is subscribed before the first loadHowToData request.
            presenter.subscribe();
        }

        // start() refuses a blank material number, so launches made through it always carry a
        // value here.
        materialNo = getIntent().getStringExtra("MATERIAL_NO");
        presenter.loadHowToData(materialNo);
    }

    @Override
    public void showErrorDialog(ToolCredentials toolCredentials) {
        if (toolCredentials != null) {
            DialogUtils.showDialog(this, toolCredentials);
        }
    }

    @Override
    public void showError(int requestType, int errorCode) {
        // A recoverable error shows the loading state while recovery runs. Success reloads the
        // data in onLoginSuccess; failure shows the error state and a dialog in
        // onLoginFailure.
        if (isLoginRequest(errorCode)) {
            setViewState(0);
            onLoginResult(errorCode);
        } else {
            // 1236 is shown as the no-data state
            if (errorCode == 1236) {
                setViewState(2);
            } else {
                setViewState(3);
            }
        }
    }

    @Override
    protected void onLoginSuccess() {
        super.onLoginSuccess();
        // After recovery succeeds, reloads using the saved material number.
        presenter.loadHowToData(materialNo);
    }

    @Override
    protected void onLoginFailure() {
        super.onLoginFailure();
        setViewState(3);
        showErrorDialog(new ToolCredentials(getString(R.string.general_error_title), getString(R.string.error_general_msg)));
    }

    /**
     * Pairs with the presenter.subscribe call in loadTool.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (presenter != null) {
            presenter.unsubscribe();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter = null;
    }

    /**
     * Builds the application description, one formatted entry per line.
     *
     * @param appDescription application description list
     * @return the formatted entries separated by line breaks
     */
    private String buildApplicationDescription(List<String> appDescription) {
        StringBuilder builder = new StringBuilder();
        // Example with three entries a, b, c: each is formatted through the
        // how_to_application_description string. A newline follows a and b because size - i is 3
        // and then 2, but not c, where it is 1, so the text has no trailing line break.
        for (int i = 0; i < appDescription.size(); i++) {
            builder.append(String.format(getString(R.string.how_to_application_description), appDescription.get(i)));
            if (appDescription.size() - i > 1) {
                builder.append('\n');
            }
        }

        return builder.toString();
    }

    private void onLogoutComplete() {
        // Finds the message text and retry button inside the bound error layout. Retry reloads the
        // same material, and the message is always howto_error_text.
        errorMessageText = errorLayout.findViewById(R.id.text_error_message);
        retryButton = errorLayout.findViewById(R.id.retry_btn);
        retryButton.setOnClickListener(this::retryLoad);
        errorMessageText.setText(getString(R.string.howto_error_text));
    }

    private void retryLoad(View v) {
        presenter.loadHowToData(materialNo);
    }


    /**
     * The annotation carries no id; the generated binding attaches this method to the videos
     * expandable panel.
     */
    @OnClick
    void videosExpandButtonClicked() {
        // Toggles the extended list and swaps the arrow icon; the expand_videos event is sent only
        // when opening.
        if (extendedVideosRecyclerView.getVisibility() != View.VISIBLE) {
            sendEvent("tool_information", "expand_videos");
            videosExpandIcon.setImageResource(R.drawable.expand_less);
            extendedVideosRecyclerView.setVisibility(View.VISIBLE);
        } else {
            videosExpandIcon.setImageResource(R.drawable.expand_more);
            extendedVideosRecyclerView.setVisibility(View.GONE);
        }
    }

    @OnClick
    void documentsExpandButtonClicked() {
        // Unlike the videos panel, this event is sent on every click, whether expanding or
        // collapsing.
        sendEvent("tool_information", "expand_documents");
        if (extendedDocumentsRecyclerView.getVisibility() != View.VISIBLE) {
            documentsExpandIcon.setImageResource(R.drawable.expand_less);
            extendedDocumentsRecyclerView.setVisibility(View.VISIBLE);
        } else {
            documentsExpandIcon.setImageResource(R.drawable.expand_more);
            extendedDocumentsRecyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Each call creates a new layout manager and adapter, replacing any previous adapter. The
     * boolean passed to the adapter is false for the main lists and true for the extended ones.
     */
    private void setupVideosList(List<Video> videos) {
        if (videos != null) {
            videosRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            videosAdapter = new VideoAdapter(this, videos, false);
            videosRecyclerView.setAdapter(videosAdapter);
        }
    }

    private void setupExtendedVideosList(List<Video> videos) {
        if (videos != null) {
            extendedVideosRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            extendedVideosAdapter = new VideoAdapter(this, videos, true);
            extendedVideosRecyclerView.setAdapter(extendedVideosAdapter);
        }
    }

    private void setupDocumentsList(List<Document> documents) {
        if (documents != null) {
            documentsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            documentsAdapter = new DocumentAdapter(this, documents, false);
            documentsRecyclerView.setAdapter(documentsAdapter);
        }
    }

    private void setupExtendedDocumentsList(List<Document> documents) {
        if (documents != null) {
            extendedDocumentsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            extendedDocumentsAdapter = new DocumentAdapter(this, documents, true);
            extendedDocumentsRecyclerView.setAdapter(extendedDocumentsAdapter);
        }
    }

    private void collectDocuments(List<Document> documents) {
        for (int i = 0; i < documents.size(); i++) {
            // Indexes 0 and 1 go to the main list and every later index goes to the extended list;
            // items are appended to fields that start empty.
            if (i < 2) {
                this.documents.add(documents.get(i));
            } else {
                extendedDocuments.add(documents.get(i));
            }
        }
    }

    private void collectVideos(List<Video> videos) {
        for (int i = 0; i < videos.size(); i++) {
            if (i < 2) {
                this.videos.add(videos.get(i));
            } else {
                extendedVideos.add(videos.get(i));
            }
        }
    }

    /**
     * 2 shows the section and its extended layout, and 1 shows the section but hides the extended
     * layout. Any other value hides the whole section and leaves the extended layout's own
     * visibility unchanged.
     */
    private void setVideosSectionVisibility(int count) {
        switch (count) {
            case 2:
                videosSectionLayout.setVisibility(View.VISIBLE);
                extendedVideosLayout.setVisibility(View.VISIBLE);
                break;
            case 1:
                videosSectionLayout.setVisibility(View.VISIBLE);
                extendedVideosLayout.setVisibility(View.GONE);
                break;
            default:
                videosSectionLayout.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Uses the same mapping as setVideosSectionVisibility, applied to the documents section.
     */
    private void setDocumentsSectionVisibility(int count) {
        switch (count) {
            case 2:
                documentsSectionLayout.setVisibility(View.VISIBLE);
                extendedDocumentsLayout.setVisibility(View.VISIBLE);
                break;
            case 1:
                documentsSectionLayout.setVisibility(View.VISIBLE);
                extendedDocumentsLayout.setVisibility(View.GONE);
                break;
            default:
                documentsSectionLayout.setVisibility(View.GONE);
                break;
        }
    }

    public static void start(Context context, String materialNo) {
        // Throws IllegalArgumentException for a null context or a number that
        // StringUtils.isNotBlank rejects. The number travels as the MATERIAL_NO extra that
        // loadTool reads.
        if (context == null || !StringUtils.isNotBlank(materialNo)) {
            throw new IllegalArgumentException();
        }

        Intent starter = new Intent(context, HowToActivity.class);
        starter.putExtra("MATERIAL_NO", materialNo);
        context.startActivity(starter);
    }

    /**
     * Each of the four state methods sets all four layouts and leaves exactly one visible; this
     * one, used by setViewState(0), leaves the loading layout.
     */
    private void emptyExtras() {
        errorLayout.setVisibility(View.GONE);
        scrollView.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
        noDataLayout.setVisibility(View.GONE);
    }

    private void showContentState() {
        errorLayout.setVisibility(View.GONE);
        scrollView.setVisibility(View.VISIBLE);
        loadingLayout.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
    }

    private void showErrorState() {
        errorLayout.setVisibility(View.VISIBLE);
        scrollView.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
    }

    private void showNoDataState() {
        noDataLayout.setVisibility(View.VISIBLE);
        scrollView.setVisibility(View.GONE);
        errorLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.GONE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow behaves like the back button.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public Context getContext() {
        // Returns the activity itself as the view's context.
        return this;
    }
}
