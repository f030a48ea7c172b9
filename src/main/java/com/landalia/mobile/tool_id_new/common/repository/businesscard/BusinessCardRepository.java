/*
 * Loads tool records for the logged-in customer from the remote ToolService and turns them into
 * ToolInfo cards for display. fetchTool looks up one tool by serial and material number, and
 * getAddress loads one page of the customer's tool list. Both start the request on the io
 * scheduler, observe it on the Android main thread, and hand results to the caller through a
 * PublishSubject that is returned right away. toBusinessCard and mapToCard form the shared
 * conversion path: the response is checked for an embedded tool list, each tool is checked by
 * hasRequiredFields, and mapToCard builds the card, with formatHolder and formatValidityDate
 * producing the derived text fields. Failures reach subscribers as typed exceptions, and transport
 * errors are translated by the inherited mapError.
 */
package com.landalia.mobile.tool_id_new.common.repository.businesscard;

import android.content.SharedPreferences;

import com.landalia.mobile.tool_id_new.common.auth.AuthService;
import com.landalia.mobile.tool_id_new.common.error.DataNotFoundException;
import com.landalia.mobile.tool_id_new.common.error.EmptyToolListException;
import com.landalia.mobile.tool_id_new.common.error.ApiParseException;
import com.landalia.mobile.tool_id_new.common.error.ToolNotOwnedException;
import com.landalia.mobile.tool_id_new.common.persistence.ErrorMapper;
import com.landalia.mobile.tool_id_new.common.tool.list.ToolListApi;
import com.landalia.mobile.tool_id_new.common.toolinfo.model.CardFieldFactory;
import com.landalia.mobile.tool_id_new.common.toolinfo.model.ToolInfo;
import com.landalia.mobile.tool_id_new.common.util.DateUtils2;
import com.landalia.mobile.tool_id_new.common.util.StringUtils;
import com.landalia.mobile.tool_id_new.module.businesscard.dto.Price;
import com.landalia.mobile.tool_id_new.module.businesscard.dto.RepairAttributes;
import com.landalia.mobile.tool_id_new.module.businesscard.dto.SalesOrderAttributes;
import com.landalia.mobile.tool_id_new.module.businesscard.dto.Tool;
import com.landalia.mobile.tool_id_new.module.businesscard.dto.ToolDetails;
import com.landalia.mobile.tool_id_new.module.businesscard.dto.ToolStatusAttributes;
import com.landalia.mobile.tool_id_new.module.businesscard.dto.ToolsResponse;
import com.landalia.mobile.tool_id_new.module.businesscard.remote.ToolService;
import com.landalia.mobile.tool_id_new.module.login.locale.UserRepository;
import com.landalia.mobile.tool_id_new.module.login.session.model.CustomerBase;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.Observable;
import io.reactivex.Observer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class BusinessCardRepository extends ErrorMapper implements ToolListApi {

    /**
     * Remote endpoint for both single-tool lookups and paged tool searches.
     */
    private ToolService api;
    /**
     * Supplies the license whose customer ID scopes the requests, and is passed to lookupValue to
     * build each request's first argument.
     */
    private AuthService userStore;
    /**
     * Receives the total page count reported by the latest non-empty tool list page.
     */
    private SharedPreferences preferences;
    /**
     * Supplies the current user, whose country code scopes searches and selects the fallback
     * currency in formatHolder.
     */
    private UserRepository loginStore;

    /**
     * All four collaborators are required, and any null argument fails fast with
     * IllegalArgumentException, so later methods dereference the fields without checking them.
     */
    public BusinessCardRepository(ToolService api,
                                  AuthService userStore,
                                  SharedPreferences preferences,
                                  UserRepository loginStore) {
        if (api == null || userStore == null || preferences == null || loginStore == null){
            throw new IllegalArgumentException();
        }

        this.api = api;
        this.userStore = userStore;
        this.preferences = preferences;
        this.loginStore = loginStore;
    }

    /**
     * Returns a stream that emits a single ToolInfo or a single error and never completes, because
     * the inner observer ignores onComplete. A blank serial or material number yields
     * NullPointerException and no request is made.
     */
    @Override
    public Observable<ToolInfo> fetchTool(final String serialNumber, final String materialNumber) {
        if (StringUtils.isNotBlank(serialNumber) && StringUtils.isNotBlank(materialNumber)){
            final PublishSubject<ToolInfo> subject = PublishSubject.create();

            Observable<ToolsResponse> request = api.findToolBySerial(lookupValue(userStore, 83),
                    serialNumber, materialNumber);

            if (request == null){
                return Observable.error(new NullPointerException());
            }
            // A license that exists but has a blank customer ID is treated as not owning the tool,
            // while a missing license lets the lookup go ahead.
            if (userStore.getLicense() != null && !StringUtils.isNotBlank(userStore.getLicense().getCustomerId())){
                return Observable.error(new ToolNotOwnedException());
            }

            // The request runs on the io scheduler and its results arrive on the main thread.
            // Because the result goes through a PublishSubject, only subscribers attached when an
            // event is pushed receive it.
            request.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ToolsResponse>() {
                           @Override
                           public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                               //ignore
                           }

                           @Override
                           public void onNext(ToolsResponse response) {
                               handleResponse(response);
                           }

                           // A null body becomes NullPointerException. Any exception from
                           // toBusinessCard, such as ToolNotOwnedException or ApiParseException,
                           // is forwarded unchanged as the subject's error.
                           public void handleResponse(ToolsResponse response) {
                               if (response == null) {
                                   subject.onError(new NullPointerException());
                               } else {
                                   try {
                                       ToolInfo card = BusinessCardRepository.this.toBusinessCard(response);
                                       subject.onNext(card);
                                   } catch (Exception e) {
                                       subject.onError(e);
                                   }
                               }
                           }

                           // Transport failures are logged and then translated by the inherited
                           // mapError before they reach subscribers.
                           @Override
                           public void onError(Throwable throwable) {
                               timber.log.Timber.d(throwable.toString());
                               subject.onError(mapError(throwable));
                           }

                           @Override
                           public void onComplete() {
                               //ignore
                           }
                       }
                    );
            return subject;
        }
        return Observable.error(new NullPointerException());
    }

    /**
     * Always throws UnsupportedOperationException synchronously instead of returning an error
     * observable.
     */
    @Override
    public Observable<List<ToolInfo>> fetchToolList(String toolsRelationKey) {
        throw new UnsupportedOperationException();
    }

    /**
     * Loads one page of the current customer's tools, scoped by the user's country code and the
     * license's customer ID. A missing license or user gives DataNotFoundException, and a blank
     * customer ID or country code gives EmptyToolListException; in both cases no request is made.
     */
    public Observable<List<ToolInfo>> getAddress(int pageNumber) {
        final PublishSubject<List<ToolInfo>> subject = PublishSubject.create();
        final CustomerBase customer = userStore.getLicense();

        if (customer != null && loginStore.getCurrentUser() != null){
            if (!StringUtils.isNotBlank(customer.getCustomerId()) ||
                    !StringUtils.isNotBlank(loginStore.getCurrentUser().getCountryCode())){
                return Observable.error(new EmptyToolListException());
            }
        } else{
            return Observable.error(new DataNotFoundException());
        }

        Observable<ToolsResponse> request = this.api.searchTools(lookupValue(userStore, 81),
                pageNumber, loginStore.getCurrentUser().getCountryCode(), customer.getCustomerId());

        if (request == null){
            return Observable.error(new NullPointerException());
        }

        // Unlike fetchTool, this observer forwards onComplete, so a successful page emits its list
        // and then completes.
        request.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.observers.DisposableObserver<ToolsResponse>() {
                       @Override
                       public void onNext(ToolsResponse response) {
                           handleResponse(response);
                       }

                       @Override
                       public void onError(Throwable throwable) {
                           timber.log.Timber.d(throwable);
                           subject.onError(mapError(throwable));
                       }

                       public void handleResponse(ToolsResponse response) {
                           // A response without the embedded tools list cannot be read and ends
                           // the stream with ApiParseException.
                           if (response.getEmbedded() != null && response.getEmbedded().getTools() != null) {
                               if (response.getEmbedded().getTools().isEmpty() ) {
                                   // an empty first page means the customer has no tools at all
                                   if (pageNumber == 1){
                                       subject.onError(new EmptyToolListException());
                                   } else {
                                       // An empty page after the first is reported as
                                       // NullPointerException, which keeps it distinct from the
                                       // EmptyToolListException of a customer with no tools.
                                       subject.onError(new NullPointerException());
                                   }
                               } else {

                                   List<Tool> tools = response.getEmbedded().getTools();

                                   // Defaults to one page when the response carries no totals, so
                                   // every non-empty page writes a page count.
                                   int totalPages = 1;
                                   if (response.getTotalObjects() != null && response.getTotalObjects().getTools() != null) {
                                       totalPages = response.getTotalObjects().getTools().getTotalPages();
                                   }

                                   // The page count is stored per customer. For example, customer
                                   // ID C1 with 5 pages writes tool_list_total_pages_C1 = 5. Each
                                   // page overwrites the value left by earlier pages, and apply
                                   // writes it in the background.
                                   SharedPreferences.Editor editor = preferences.edit();
                                   editor.putInt("tool_list_total_pages_" + customer.getCustomerId(), totalPages);
                                   editor.apply();

                                   List<ToolInfo> cards = new ArrayList<>();
                                   // Tools missing any required identifier are skipped silently,
                                   // so the emitted list can be shorter than the page or even
                                   // empty.
                                   for (Tool tool : tools) {
                                       try {
                                           if (hasRequiredFields(tool)) {
                                               cards.add(
                                                       mapToCard(tool)
                                               );
                                           }
                                       } catch (NullPointerException e) {
                                           // A NullPointerException during mapping stops the loop.
                                           // The cards built so far are still emitted, and then
                                           // the stream ends with ApiParseException.
                                           timber.log.Timber.d(e);
                                           subject.onNext(cards);
                                           subject.onError(new ApiParseException());
                                           return;
                                       }
                                   }
                                   subject.onNext(cards);
                               }
                           } else {
                               subject.onError(new ApiParseException());
                           }
                       }

                       @Override
                       public void onComplete() {
                           subject.onComplete();
                       }
                   }
                );
        return subject;
    }

    /**
     * A tool is usable only when it is non-null and its material, serial, equipment and customer
     * IDs are all non-blank. These values feed the tool ID and card fields in mapToCard.
     */
    private boolean hasRequiredFields(Tool tool) {
        return tool != null
                && StringUtils.isNotBlank(tool.getMaterialNumber())
                && StringUtils.isNotBlank(tool.getSerialNumber())
                && StringUtils.isNotBlank(tool.getEquipmentNumber())
                && StringUtils.isNotBlank(tool.getCustomerId());
    }

    /**
     * Converts a single-tool lookup response using only the first tool in the list, so any further
     * tools are ignored. A null response or missing list is a parse failure, while an empty list
     * means the customer does not own the tool.
     */
    public ToolInfo toBusinessCard(ToolsResponse response) throws ApiParseException, ToolNotOwnedException {
        if (response == null) {
            throw new ApiParseException();
        }
        if (response.getEmbedded() == null || response.getEmbedded().getTools() == null) {
            throw new ApiParseException();
        }
        if (response.getEmbedded().getTools().isEmpty() ) {
            throw new ToolNotOwnedException();
        } else {
            Tool tool = response.getEmbedded().getTools().get(0);
            if (!hasRequiredFields(tool)) {
                // A first tool that fails validation counts as not owned only when its customer ID
                // is null. A blank customer ID, or any other missing field, counts as a parse
                // failure.
                if (tool != null){
                    if (tool.getCustomerId() == null){
                        throw new ToolNotOwnedException();
                    }
                }
                throw new ApiParseException();
            }

            ToolInfo card;
            // Any exception from mapping, including a NullPointerException on absent nested
            // blocks, is reported as ApiParseException.
            try {
                card = mapToCard(tool);
            } catch (Exception e) {
                throw new ApiParseException();
            }
            return card;
        }
    }

    /**
     * Builds a ToolInfo from one validated Tool. The repair attributes and the tool group are used
     * without null checks, so if either is absent a NullPointerException is raised, which both
     * callers turn into ApiParseException. The fleet, price, status and sales order blocks are
     * optional.
     */
    private ToolInfo mapToCard(Tool tool) {
        RepairAttributes repair = tool.getRepairRelatedAttributes();
        ToolDetails fleet = tool.getFleetRelatedAttributes();
        Price price  = tool.getPriceRelatedAttributes();
        SalesOrderAttributes salesOrder = tool.getSalesOrderRelatedAttributes();
        ToolStatusAttributes status = tool.getToolStatusRelatedAttributes();

        String title = tool.getCustomerSerialNumber();
        String customer = tool.getCustomerId();
        String serialNumber = tool.getSerialNumber();
        String materialNumber = tool.getMaterialNumber();
        String number = tool.getEquipmentNumber();
        String originNumber = tool.getOriginEquipmentNumber();
        String toolType = tool.getToolTypeId();

        // fleet tools are serviced until the end of their fleet contract
        String closestServiceDate = tool.getToolGroup().contains("Fleet") ? fleet.getFmContractEndDate() : formatValidityDate(repair);
        String toolGeneration = tool.getToolGeneration();
        String lastServiceDate = repair.getLastServiceDate();
        String fmContractEndDate = null;
        String organizationalReference = null;
        String inventoryKey = null;
        String fmContractStartDate = null;

        if (fleet != null) {
            fmContractEndDate = fleet.getFmContractEndDate();
            organizationalReference = fleet.getOrganizationalReference();
            inventoryKey = fleet.getInventoryKey();
            fmContractStartDate = fleet.getFmContractStartDate();
        }

        // A missing status and a missing invoice number default to empty strings, while a missing
        // sales date and sales order ID stay null.
        String customerToolStatus = status != null ? status.getCustomerFacingToolStatus() : "";

        String salesDate = null;
        String salesOrderNumber = null;
        String invoiceNumber = "";
        if (salesOrder != null) {
            salesDate = salesOrder.getSalesDate();
            salesOrderNumber = salesOrder.getSalesOrderId();
            invoiceNumber = salesOrder.getInvoiceNumber();
        }

        // The tool ID joins material and serial number with a hyphen; for example, material 123
        // and serial 456 give 123-456. Every card is stamped with the current time as it is built.
        return ToolInfo.create(
                com.landalia.mobile.tool_id_new.common.toolinfo.model.Tool.builder()
                        .setCustomerId(customer)
                        .setToolId(materialNumber + "-" + serialNumber)
                        .setSerialNo(serialNumber)
                        .setMaterialNo(materialNumber)
                        .setToolEquipmentNo(number)
                        .setToolOriginEquipmentNo(originNumber)
                        .build(),
                tool.getToolType() == null ? "" : tool.getToolType(),
                closestServiceDate,
                salesDate,
                String.valueOf(repair.getTotalNumberOfRepairs()),
                title == null ? "" : title,
                formatHolder(repair, price),
                new Date(),
                tool.getToolGroup(),
                CardFieldFactory.create(
                        customer,
                        fmContractEndDate,
                        organizationalReference,
                        inventoryKey,
                        salesOrderNumber,
                        invoiceNumber
                ),
                toolType,
                fmContractStartDate,
                lastServiceDate,
                toolGeneration,
                customerToolStatus);
    }

    /**
     * Builds the repair cost text for the card. The price block only decides whether a value
     * appears and supplies the currency, while the amount comes from the repair attributes. For
     * example: currency EUR with cost 120 gives EUR 120; a blank currency for a user in RO with a
     * blank cost gives RON 0; a blank currency elsewhere with cost 120 gives 120; no price block
     * gives -.
     */
    private String formatHolder(RepairAttributes repair, Price price) {
        StringBuilder sb = new StringBuilder();

        if (price != null) {
            if (StringUtils.isNotBlank(price.getCurrency())){
                sb.append(price.getCurrency());

            }else if (this.loginStore != null){
                // missing currency for Romanian users falls back to RON
                if (this.loginStore.getCurrentUser() != null
                        && this.loginStore.getCurrentUser().getCountryCode().equals("RO")){
                    sb.append("RON");
                }
            }

            // A space is added only after a currency, so a bare amount has no leading space.
            if (sb.length() > 0) {
                sb.append(" ");
            }

            sb.append(StringUtils.isNotBlank(repair.getTotalRepairCost())
                    ? repair.getTotalRepairCost()
                    : "0");
        }


        return sb.length() > 0 ? sb.toString() : "-";
    }

    /**
     * Returns the later of the two LTS expiry dates as yyyy-MM-dd text, parsing both with that
     * same pattern. If a present date fails to parse, the raw no-cost repair expiry string is
     * returned instead.
     */
    private String formatValidityDate(RepairAttributes repair) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

            Date validity1 = StringUtils.isNotBlank(repair.getLtsNoCostRepairExpiryDate())
                    ? format.parse(repair.getLtsNoCostRepairExpiryDate()) : null;
            Date validity2 = StringUtils.isNotBlank(repair.getLtsRepairExpiryDate())
                    ? format.parse(repair.getLtsRepairExpiryDate()) : null;

            Date later = validity1;
            // validity2 wins when it is the only date, or when both exist and it is strictly
            // later. On a tie, or when only validity1 exists, validity1 is kept, and the
            // short-circuit stops after from being called with a null validity1.
            if ((validity1 == null && validity2 != null) || (validity2 != null && validity2.after(validity1))) {
                later = validity2;
            }

            return DateUtils2.formatDatePattern(later, "yyyy-MM-dd");
        } catch (Exception ex) {
            timber.log.Timber.d(ex);
            return repair.getLtsNoCostRepairExpiryDate();
        }
    }
}
