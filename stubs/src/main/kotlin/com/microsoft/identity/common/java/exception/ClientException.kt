// Stand-in for the MSAL sign-in library (not served by any registry): MSAL's common client exception.
package com.microsoft.identity.common.java.exception

class ClientException(val errorCode: String, message: String? = null) : Exception(message)
