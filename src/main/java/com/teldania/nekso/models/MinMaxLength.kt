/*
 * Immutable length range that Jackson reads through its fields, ignoring unknown properties; both
 * bounds default to 0.
 */
package com.teldania.nekso.models

import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import java.io.Serializable

@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
@JsonIgnoreProperties(ignoreUnknown = true)
data class MinMaxLength(val minLength: Int = 0, val maxLength: Int = 0) : Serializable
