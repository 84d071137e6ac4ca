package com.xm.ark.base.beans.sign;

import java.io.Serializable;

/**
 * Configuration of a reward or sign-in dialog as the web page sends it; the pages of this build
 * read none of its values.
 */
public class SignInDialogBean implements Serializable {
}
