/*
 * Declares no members. The web activity passes itself as one when it creates WebViewModel.
 */
package com.obvelio.loginmodule.ui.web

interface WebViewController {

}
