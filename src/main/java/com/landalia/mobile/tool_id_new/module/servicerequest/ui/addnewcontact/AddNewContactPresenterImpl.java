package com.landalia.mobile.tool_id_new.module.servicerequest.ui.addnewcontact;

import com.landalia.mobile.tool_id_new.common.contact.repository.model3.Contact;
import com.landalia.mobile.tool_id_new.common.contact.repository3.ContactRepository;
import com.landalia.mobile.tool_id_new.common.error.UnauthorizedException;

import io.reactivex.Observable;

/**
 * Saves a contact the view has already validated and hands the stored contact back to the view.
 * Errors are reported from source 11: an unauthorized failure with its HTTP status, a missing
 * request as code 3 and any other failure as code 4.
 */
public class AddNewContactPresenterImpl implements AddNewContactContract.AddNewContactPresenter {

    private final AddNewContactContract.AddNewContactView view;
    private final ContactRepository repository;

    public AddNewContactPresenterImpl(AddNewContactContract.AddNewContactView view, ContactRepository repository) {
        this.view = view;
        this.repository = repository;
    }

    @Override
    public void submit(Contact contact) {
        Observable<Contact> request = repository.saveContact(contact);
        if (request == null) {
            view.showError(11, 3);
            return;
        }
        request.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.observers.DisposableObserver<Contact>() {
                    @Override
                    public void onNext(Contact saved) {
                        view.onContactSaved(saved);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if (throwable instanceof UnauthorizedException) {
                            view.showError(11, ((UnauthorizedException) throwable).getStatusCode());
                        } else {
                            view.showError(11, 4);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
