package app.radio.validation

/**
 * Result of a stream validation check.
 *
 * @param error null when the check succeeded
 */
data class ValidationResult(
  val isValid: Boolean,
  val format: String = "unknown",
  val error: String? = null,
)
