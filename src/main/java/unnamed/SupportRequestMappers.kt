package unnamed

/**
 * The signed-in user and account of the support session as a new request names them, and a picked
 * file as its upload.
 */
fun UserModel.toUserDynamic(): UserData = UserData(userId, null, null)

fun UserModel.toClientDynamic(): AccountData = AccountData(accountId, accountName)

fun AttachmentFile.toTicketSubmitFile(): TicketSubmitFile = TicketSubmitFile(fileName, mimeType, imgByteArray)
