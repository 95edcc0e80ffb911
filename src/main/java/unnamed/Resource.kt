package unnamed

import com.dranero.android.crs.common.extensions.dynamicforms.StatusResource

/*
 * Representación de la [StatusResource] y su data asociada
 * */
class Resource<T>(
  val statusResource: StatusResource,
  val payload: T?,
  val message: String?
) {

  /**
   * Each factory fills only the fields its status uses; the other fields are null.
   */
  /** A resource read as its status and its data (`val (status, data) = resource`). */
  operator fun component1(): StatusResource = statusResource

  operator fun component2(): T? = payload

  companion object {

    // Estado [SUCCESS] con la data cargada.
    fun <T> success(data: T): Resource<T> {
      return Resource(StatusResource.SUCCESS, data, null)
    }

    // Estado [ERROR] con el mensaje de error.
    fun <T> error(message: String): Resource<T> {
      return Resource(StatusResource.ERROR, null, message)
    }

    // Estado [LOADING]
    fun <T> loading(data: T? = null): Resource<T> {
      return Resource(StatusResource.LOADING, data, null)
    }
  }

  /**
   * Two Resources are equal only when status, data and message are all equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Resource<*>) return false
    if (statusResource != other.statusResource) return false
    if (payload != other.payload) return false
    if (message != other.message) return false
    return true
  }

  override fun hashCode(): Int {
    var result = statusResource.hashCode()
    // Null data or message adds 0, so hashCode stays in line with equals when fields are null.
    result = 31 * result + (payload?.hashCode() ?: 0)
    result = 31 * result + (message?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "Resource(statusResource=$statusResource, payload=$payload, message=$message)"
  }
}
