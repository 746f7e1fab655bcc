package org.lanraro.bellchatandroidengine.data.remote.http.auth

/**
 * Callers must check the Boolean before trusting any ResponseDto field.
 */
interface AuthorizeRepository {
    /**
     * @param callBack Boolean: isSuccessful, ResponseDto: remoteEntity
     */
    fun register(baseUrl: String, authorizeDto: AuthorizeDto, callBack: (Boolean, ResponseDto) -> Unit)
}
