package io.brasarel.sdk.data.repo

import io.brasarel.sdk.data.api.ChatApi
import io.brasarel.sdk.data.api.beans.chat.asMember
import io.brasarel.sdk.data.db.AppDatabase
import io.brasarel.sdk.data.db.views.MemberView
import io.brasarel.sdk.data.db.views.asMember
import io.brasarel.sdk.data.types.ChatAccess
import io.brasarel.sdk.domain.entity.Member
import io.brasarel.sdk.domain.repo.MembersRepository
import io.brasarel.sdk.util.withRetry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Implementación de [MembersRepository] con persistencia local y carga desde la API.
 *
 * Combina el acceso a base de datos local ([AppDatabase]) con el cliente remoto de
 * miembros ([ChatApi]) para ofrecer caché local y sincronización con el servidor.
 *
 * @property db Instancia de la base de datos local.
 * @property api Cliente de la API para obtener miembros desde el servidor.
 */
class MembersRepositoryImpl(
    private val db: AppDatabase,
    val api: ChatApi
) : MembersRepository {

    /**
     * Obtiene los miembros de un chat desde la base de datos local.
     *
     * @param chatId ID del chat.
     * @return Lista de miembros del chat.
     */
    override suspend fun getChatMembers(chatId: Long): List<Member> {
        return db.membersDao().getMembers(chatId).map { it.asMember() }
    }

    /**
     * Obtiene los miembros de un chat desde la base de datos local.
     *
     * @param chatId ID del chat.
     * @return Lista de miembros del chat.
     */
    override suspend fun getMembers(chatId: Long): List<Member> {
        return db.membersDao().getMembers(chatId).map { it.asMember() }
    }

    /**
     * Obtiene miembros específicos de un chat por sus IDs.
     *
     * @param chatId ID del chat.
     * @param ids Conjunto de IDs de los miembros a obtener.
     * @return Lista de miembros encontrados.
     */
    override suspend fun getMembersByIds(chatId: Long, ids: Set<Long>): List<Member> {
        return db.membersDao().getMembersByIds(chatId, ids.toList()).map { it.asMember() }
    }

    /**
     * Observa los miembros de un chat como flujo reactivo.
     *
     * @param chatId ID del chat.
     * @return Flujo que emite la lista de miembros cada vez que cambian los datos.
     */
    override fun getMembersFlow(chatId: Long): Flow<List<Member>> = db.membersDao().getMembersFlow(chatId).map { members ->
        members.map { it.asMember() }
    }

    /**
     * Carga todos los miembros de un chat desde la API con reintentos automáticos.
     *
     * Pagina en lotes de 100 hasta obtener todos los miembros.
     *
     * @param channelId ID del canal.
     * @param chatId ID del chat.
     * @return Lista completa de miembros del chat.
     */
    override suspend fun loadMembers(channelId: Long, chatId: Long): List<Member> {
        val result = mutableListOf<Member>()

        while (true) {
            // The offset is the number of members collected so far. With 250 members, requests go
            // to offsets 0, 100 and 200, and the third returns 50.
            val response = withRetry(3) { api.getMembers(channelId, chatId, limit = 100, offset = result.size) }
            result += response.users.map { it.asMember() }

            // A short page ends the loop. If the total is an exact multiple of 100, such as 200,
            // one more request is made and returns an empty page.
            if (response.users.size < 100) break
        }

        return result
    }

    /**
     * Obtiene el miembro correspondiente al usuario actual.
     *
     * Construye un [Member] a partir de los datos del usuario almacenados localmente,
     * con acceso [ChatAccess.None] por defecto.
     *
     * @return El [Member] del usuario actual.
     */
    override suspend fun me() = withContext(Dispatchers.IO) {
        // The user record is read on the IO dispatcher. The member built from it always has no
        // chat access and is never marked deleted.
        db.userInfoDao().get()!!.let {
            Member(
                id = it.userId,
                name = it.userName,
                email = "",
                avatar = it.userAvatar,
                deleted = false,
                access = ChatAccess.None,
            )
        }
    }

    /**
     * Persiste una lista de miembros agrupados por chat en la base de datos local.
     *
     * @param result Pares (chatId, lista de miembros) a guardar.
     */
    override suspend fun saveMembers(result: List<Pair<Long, List<Member?>>>) {
        // Each member is tagged with the chat it came with, so one member in two chats yields two
        // rows. All rows go to the DAO in a single save call.
        val membersToSave = result.flatMap { (chatId, members) ->
            members.filterNotNull().map {
                MemberView(it.id, it.name, it.email, it.avatar, chatId, it.deleted, it.access)
            }
        }
        db.membersDao().save(membersToSave)
    }

    /**
     * Carga miembros específicos de un chat desde la API, dividiendo las peticiones en lotes de 50 IDs.
     *
     * @param channelId ID del canal.
     * @param chatId ID del chat.
     * @param ids Lista de IDs de miembros a cargar.
     * @return Lista de miembros obtenidos.
     */
    override suspend fun loadMembers(channelId: Long, chatId: Long, ids: List<Long>): List<Member> {
        // With 120 ids there are three sequential requests of 50, 50 and 20 ids, each with its own
        // retries. Results keep the chunk order. An empty list makes no request and returns an
        // empty list.
        return ids
            .chunked(50)
            .map { chunkedIds ->
                withRetry { api.getMembersByIds(channelId, chatId, limit = 50, offset = 0, userIds = chunkedIds) }
            }
            .flatMap { it.users.map { u ->  u.asMember() } }
    }
}
