package com.synoria.hcx.bean;

/** Declared as a field type by the contacts screens; they read no members. */
public class AddContactsDetailBean {
}
