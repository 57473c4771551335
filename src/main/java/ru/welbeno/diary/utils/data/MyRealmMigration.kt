package ru.welbeno.diary.utils.data

import io.realm.DynamicRealm
import io.realm.FieldAttribute
import io.realm.RealmMigration
import java.util.UUID
import ru.welbeno.diary.utils.L

class MyRealmMigration:
RealmMigration {

    override fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long) {
        L.d("migrate oldVersion = $oldVersion")
        L.d("migrate newVersion = $newVersion")

            // The only step is from 0 to 1. Each "?: return" ends the migration early if a class
            // is missing, leaving later classes unchanged.
            if (oldVersion < 1) { // обновляем с версии 0 на версию 1
                // The old "id" of NoteCategory is dropped and a String UUID "_id" primary key is
                // added in its place.
                val schema = realm.schema

                //создаём класс чек листов и относящиеся к нему
                addListItems(schema)

                //меняем сущность DayRealm
                //добавляем сущность id в daysRealm
                schema.get("DayRealm")
                    ?.setId()
                    ?:return

                //меняем id сущности NoteCategory
                schema.get("NoteCategory")
                    ?.removeField("id") //удаляем поле id
                    ?:return
                //создаём поле id по новой
                schema.get("NoteCategory")
                    ?.setId()
                    ?:return

                //добавляем сущность id в NotesRealm
                schema.get("NotesRealm")
                    ?.setId()
                    ?: return
                // Both new fields are required. Existing notes copy their notesCategory into
                // noteName.
                schema.get("NotesRealm")
                    ?.addField("imagePath", String::class.java, FieldAttribute.REQUIRED)
                    ?.addField("noteName", String::class.java, FieldAttribute.REQUIRED)
                    ?.transform { obj ->
                        obj.set("noteName", obj.get("notesCategory") as String)
                    }
                    ?:return


                // Adds the same UUID key that setId adds, but "!!" throws if TaskRealm is missing.
                realm.schema.get("TaskRealm")!!
                    .addField("_id", String::class.java, FieldAttribute.REQUIRED)
                    .transform { obj ->
                        obj.set("_id", UUID.randomUUID().toString())
                    }
                    .addPrimaryKey("_id")
                    .setRequired("taskRepeatList", true)

                //добавляем сущность id в MyDiaryRealm
                schema.get("MyDiaryRealm")!!
                    .setId()


            }

        }


}
