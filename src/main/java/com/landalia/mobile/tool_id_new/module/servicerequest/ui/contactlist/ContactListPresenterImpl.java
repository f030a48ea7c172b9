/*
 * Loads the contacts for a page in two chained steps and hands the merged result to the view.
 * loadContact first asks the repository for the last contact used on an address. loadContacts then
 * fetches the contact page, merges it into the list kept from earlier loads, takes the selected
 * contact out of that list and shows a new ContactListModel. Both steps deliver on the Android
 * main thread. Authorization errors go to the view with their status code; other failures fall
 * back to showing whatever is available, or to an error code.
 */
package com.landalia.mobile.tool_id_new.module.servicerequest.ui.contactlist;

import com.landalia.mobile.myhiltitool.R;
import com.landalia.mobile.tool_id_new.common.error.ToolCredentials;
import com.landalia.mobile.tool_id_new.common.error.UnauthorizedException;
import com.landalia.mobile.tool_id_new.common.contact.repository3.ContactRepository;
import com.landalia.mobile.tool_id_new.common.contact.repository.model3.Contact;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class ContactListPresenterImpl implements ContactListContract.ContactListPresenter
{
    private ContactListContract.ContactListView view;

    private ContactRepository dataSource;

    /**
     * Contacts gathered across earlier page loads. It is null until the first load finishes, and
     * each load replaces it with a new model rather than changing it in place.
     */
    private ContactListModel contactList;

    public ContactListPresenterImpl(ContactListContract.ContactListView contactListView, ContactRepository repository)
    {
        view = contactListView;
        dataSource = repository;
    }

    @Override
    public void onDataLoaded()
    {
    }

    @Override
    public void onDataFailed()
    {
    }

    @Override
    public void selectContact(Contact contact, int page)
    {
        // A null contact never reaches the repository. A generic error dialog is shown instead,
        // using strings taken from the view's context.
        if (contact != null)
        {
            dataSource.addContactToPage(contact, page);
        }
        else
        {
            view.showErrorDialog(new ToolCredentials(view.getContext().getString(R.string.general_error_title),
                    view.getContext().getString(R.string.error_general_msg)));
        }
    }

    @Override
    public void loadContact(final int page, final int addressId)
    {
        // The repository is queried by address id, not by page. A null observable skips straight
        // to the page load with no selected contact.
        Observable<Contact> contactObservable = dataSource.fetchLastContactOnPage(addressId);

        if (contactObservable != null)
        {
            // Results and errors are delivered on the main thread because the handlers touch the
            // view. No subscribeOn is set here, so the thread that does the work is decided by the
            // repository's observable.
            contactObservable
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new io.reactivex.observers.DisposableObserver()
                    {
                        @Override
                        public void onNext(Object o)
                        {
                            // Every emitted contact starts its own page load, so an observable
                            // that emits several times loads the page once per emission.
                            onContactLoaded((Contact) o);
                        }

                        public void onContactLoaded(Contact contact)
                        {
                            loadContacts(contact, page);
                        }

                        @Override
                        public void onError(Throwable e)
                        {
                            // An authorization failure stops the chain and is passed to the view
                            // with the exception's status code. Any other error still loads the
                            // page, just without a selected contact.
                            if (e instanceof UnauthorizedException)
                            {
                                view.showError(11, ((UnauthorizedException) e).getStatusCode());
                            }
                            else
                            {
                                loadContacts(null, page);
                            }
                        }

                        @Override
                        public void onComplete()
                        {
                        }
                    });
        }
        else
        {
            loadContacts(null, page);
        }
    }


    /**
     * Fetches one page of contacts and merges it into contactList. The contact argument is the
     * selected one: it is kept separately in the model and taken out of the list. It may be null.
     */
    private void loadContacts(final Contact contact, final int page)
    {
        Observable<List<Contact>> contactPageOb = dataSource.fetchContactPage(page);
        if (contactPageOb != null)
        {
            contactPageOb
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new io.reactivex.observers.DisposableObserver()
                    {
                        @Override
                        @SuppressWarnings("unchecked")
                        public void onNext(Object o)
                        {
                            onContactsLoaded((List<Contact>) o);
                        }

                        public void onContactsLoaded(List<Contact> contacts)
                        {
                            List<Contact> localContacts = new ArrayList<>();

                            // Starting from the earlier contacts lets successive pages add up
                            // instead of replacing each other.
                            if (contactList != null && contactList.getContacts() != null && !contactList.getContacts().isEmpty())
                            {
                                localContacts.addAll(contactList.getContacts());
                            }

                            // merge the loaded page without duplicates and without the selected contact
                            if (contacts != null && !contacts.isEmpty())
                            {
                                for (Contact c : contacts)
                                {
                                    // Duplicates are judged by Contact.equals. The scan is linear
                                    // for each loaded item, so the merge grows quadratically with
                                    // list size.
                                    if (!localContacts.contains(c))
                                    {
                                        localContacts.add(c);
                                    }
                                }

                                // Example: an earlier list [A, B], a loaded page [B, C] and
                                // selected contact B give [A, C], with B held as the selected
                                // contact. The removal only runs when the page had items, so an
                                // empty page leaves the selected contact in the list if it was
                                // already there.
                                localContacts.remove(contact);
                            }

                            // A fresh model is built each time, so the view always gets the full
                            // merged list, not just the new page.
                            contactList = new ContactListModel(localContacts, contact);
                            view.showContacts(contactList);
                        }


                        @Override
                        public void onError(Throwable e)
                        {
                            if (e instanceof UnauthorizedException)
                            {
                                view.showError(11, ((UnauthorizedException) e).getStatusCode());
                            }
                            else
                            {
                                // When the page fails but a selected contact exists, the view gets
                                // a model with an empty list and that contact. This also replaces
                                // the entries gathered earlier in contactList.
                                if (contact != null)
                                {
                                    contactList = new ContactListModel(new ArrayList<>(), contact);
                                    view.showContacts(contactList);
                                }
                                else
                                {
                                    // With no selected contact there is nothing to show, so an
                                    // error is reported. Its code differs from the one used when
                                    // the page observable is null.
                                    view.showError(11, 4);
                                }
                            }
                        }

                        @Override
                        public void onComplete()
                        {
                        }
                    });
        }
        else
        {
            view.showError(11, 3);
        }
    }
}
