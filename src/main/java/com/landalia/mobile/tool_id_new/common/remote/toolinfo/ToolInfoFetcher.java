/*
 * Fetches repair-order support details for a tool from the remote service and converts them into
 * an OrderSupport. loadBusinessCard checks the tool and the logged-in user, builds the request
 * from the license's customer id, the current user id and the tool's equipment number, then
 * bridges the resulting Single into a PublishSubject. Conversion happens on the main thread, where
 * any parsing failure becomes ApiParseException and network errors go through the inherited
 * mapError.
 */
package com.landalia.mobile.tool_id_new.common.remote.toolinfo;

import com.landalia.mobile.tool_id_new.base.CountryCodes;
import com.landalia.mobile.tool_id_new.common.persistence.ErrorMapper;
import com.landalia.mobile.tool_id_new.common.auth.AuthService;
import com.landalia.mobile.tool_id_new.common.toolrepo.BusinessCardSource;
import com.landalia.mobile.tool_id_new.common.remote.toolinfo.model.ToolInfoResponse;
import com.landalia.mobile.tool_id_new.common.toolinfo.model.Tool;
import com.landalia.mobile.tool_id_new.common.error.ApiParseException;
import com.landalia.mobile.tool_id_new.common.util.StringUtils;
import com.landalia.mobile.tool_id_new.module.businesscard.remote.RepairOrderService;
import com.landalia.mobile.tool_id_new.module.businesscard.model.OrderSupport;
import com.landalia.mobile.tool_id_new.module.login.locale.UserRepository;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleObserver;

import java.util.Objects;

public class ToolInfoFetcher extends ErrorMapper implements BusinessCardSource
{

    private RepairOrderService remoteApi;
    private AuthService session;
    /**
     * Supplies the current user, whose id is sent with the request and also picks the fallback
     * currency in orEmpty.
     */
    private UserRepository loginSession;

    public ToolInfoFetcher(final RepairOrderService remoteApi, final AuthService sessionService, final UserRepository loginSessionService)
    {
        if (remoteApi == null || sessionService == null || loginSessionService == null)
            throw new IllegalArgumentException();

        this.remoteApi = remoteApi;
        this.session = sessionService;
        this.loginSession = loginSessionService;
    }

    @Override
    public Observable<OrderSupport> loadBusinessCard(final Tool tool)
    {
        // The request needs a non-blank user id; a null tool, no user or a blank id fails with
        // NullPointerException before any call is made.
        if (tool == null || loginSession.getCurrentUser() == null || !StringUtils.isNotBlank(loginSession
                .getCurrentUser().getUserId()))
            return Observable.error(new NullPointerException());

        String auth = lookupValue(session, 81);

        Single<ToolInfoResponse> request =
                remoteApi.getRepairOrderSupport(auth, session.getLicense().getCustomerId(),
                        loginSession.getCurrentUser().getUserId(), tool.getEquipmentNumber());
        if (request == null)
            return Observable.error(new NullPointerException());

        // PublishSubject does not replay, so only subscribers attached before the response is
        // delivered on the main thread receive it.
        final io.reactivex.subjects.PublishSubject<OrderSupport> subject = io.reactivex.subjects.PublishSubject.create();

        SingleObserver<ToolInfoResponse> observer = new SingleObserver<ToolInfoResponse>()
        {

            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable disposable)
            {
            }

            @Override
            public void onSuccess(ToolInfoResponse response)
            {
                // Any exception while converting, such as text that is not a number, is reported
                // as ApiParseException instead of the raw exception.
                try
                {
                    subject.onNext(toToolInfo(response));
                }
                catch (Exception e)
                {
                    subject.onError(new ApiParseException());
                }
            }

            @Override
            public void onError(Throwable e)
            {
                subject.onError(mapError(e));
            }

        };

        request.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(observer);

        return subject;

    }

    private OrderSupport toToolInfo(final ToolInfoResponse response)
    {
        Objects.requireNonNull(response);
        OrderSupport.OrderSupportBuilder builder = OrderSupport.builder();

        builder.setCurrency(orEmpty(response.getCurrency()));
        builder.setBatteryDrivenTool(response.isBatteryDrivenTool());
        builder.setLoanToolOptionAvailable(response.isLoanToolOptionAvailable());
        builder.setLtsTimePromiseActive(response.isLtsTimePromiseActive());
        builder.setQuoteRequired(response.isQuoteRequired());
        // Blank or missing gives 0f; "150.5" gives 150.5f, and text such as "abc" throws and ends
        // as ApiParseException.
        builder.setRepairCostLimit(StringUtils.isNotBlank(response.getRepairCostLimit())
                ? Float.valueOf(response.getRepairCostLimit()) : 0f);
        // Must be an integer string: "5" gives 5, blank gives 0, and "5.5" throws
        // NumberFormatException.
        builder.setTimePromise(StringUtils.isNotBlank(response.getTimePromise())
                ? Integer.valueOf(response.getTimePromise()) : 0);
        builder.setPoRequired(response.isPoRequired());
        builder.setDangerousGoodCategory(response.getDangerousGoodComponentIdentifier());
        builder.setInBoundPackaging(response.getInboundPackaging());
        // Parsed with no blank fallback, so the quote ceiling must be a numeric string such as
        // "300" for conversion to succeed.
        builder.setQuoteCeiling(Float.valueOf(response.getQuoteCeiling()));
        builder.setDefaultPickupDate(response.getDefaultPickUpDate());
        return builder.build();
    }

    /**
     * A non-blank currency is kept as sent; otherwise the result is "" when
     * CountryCodes.isEligibleCountry accepts the current user id, and null when it does not.
     */
    private String orEmpty(String currency)
    {
        if (StringUtils.isNotBlank(currency))
            return currency;
        else
            return CountryCodes.isEligibleCountry(loginSession.getCurrentUser().getUserId()) ? "" : null;

    }
}
