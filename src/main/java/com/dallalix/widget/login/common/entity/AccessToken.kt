/*
 * Holds access, JWT and refresh tokens with expiry, scope and type.
 */
package com.dallalix.widget.login.common.entity

data class AccessToken(
    val access_token: String,
    val expires_in: Int,
    val jwt_token: String,
    val refresh_token: String,
    val scope: String,
    val token_type: String
)
