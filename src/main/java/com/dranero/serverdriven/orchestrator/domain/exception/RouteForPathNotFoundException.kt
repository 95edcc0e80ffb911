/*
 * Unchecked exception whose message embeds the path no Route was found for.
 */
package com.dranero.serverdriven.orchestrator.domain.exception

class RouteForPathNotFoundException(path: String) :
    RuntimeException("Error on retrieving Route for path:$path")
