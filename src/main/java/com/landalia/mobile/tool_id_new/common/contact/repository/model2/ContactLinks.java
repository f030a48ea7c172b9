package com.landalia.mobile.tool_id_new.common.contact.repository.model2;

import com.google.a.a.a_2;
import com.google.a.a.c_2;

/**
 * Holds only a link target and has no accessors in this class.
 */
public class ContactLinks {

    @a_2
    @c_2(a = "href")
    private String href;

}
