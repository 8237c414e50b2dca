/*
 * Builds the ObjectBox schema for eight stored entities and returns a store builder configured
 * with it. builder() first asks getModel() for the serialized model, then registers one descriptor
 * per entity. getModel() sets the highest entity and index ids and calls one buildEntity method
 * per entity; each of those declares the entity's id, its properties with ids and flags, and any
 * indexes, then closes it with entityDone(). The same eight entity names appear in both lists, so
 * an entity added to one has to be added to the other. Every id is paired with a long uid, and new
 * entries follow the existing pattern: they take the next free number and become the new last id.
 */
package com.zenlerel.mofitapp.data.model.bean;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

public class MyObjectBox {
    /**
     * Returns the builder without opening the store. getModel() runs on each call, so every call
     * serializes the schema again from scratch.
     */
    public static BoxStoreBuilder builder() {
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        // Registration order here does not follow the numeric entity ids: EmsTrainRecordBean is
        // registered fourth but has entity id 8 in its build method. So an id is not derived from
        // its position in this list.
        builder.entity(EmsRecordBean_.__INSTANCE);
        builder.entity(EmsConfigBean_.__INSTANCE);
        builder.entity(EmsPreConfigBean_.__INSTANCE);
        builder.entity(EmsTrainRecordBean_.__INSTANCE);
        builder.entity(EmsPreConfigResponse_.__INSTANCE);
        builder.entity(CompexHistoryStrength_.__INSTANCE);
        builder.entity(HistoryStrengthBean_.__INSTANCE);
        builder.entity(EmsRecordInfo_.__INSTANCE);
        return builder;
    }

    // Serialized ObjectBox model; entity, property and index ids must match the stored database schema.
    private static byte[] getModel() {
        // The last entity id, 8, and its uid are the same pair given to EmsTrainRecordBean below,
        // which has the highest of the entity ids 1 to 8.
        ModelBuilder modelBuilder = new ModelBuilder();
        modelBuilder.lastEntityId(8, 114816332853601838L);
        // Index id 3 is the one declared on EmsPreConfigResponse.trainingProgram. Index ids 1 and
        // 2 go to the link properties in EmsRecordBean and EmsPreConfigBean, so this pair names
        // the highest of the three.
        modelBuilder.lastIndexId(3, 7720908265435877824L);
        modelBuilder.lastRelationId(0, 0L);
        // Each call appends one entity to modelBuilder, and build() serializes whatever has been
        // appended by then. Every buildEntity call therefore has to run before the return line.
        buildEntityEmsRecordBean(modelBuilder);
        buildEntityEmsConfigBean(modelBuilder);
        buildEntityEmsPreConfigBean(modelBuilder);
        buildEntityEmsTrainRecordBean(modelBuilder);
        buildEntityEmsPreConfigResponse(modelBuilder);
        buildEntityCompexHistoryStrength(modelBuilder);
        buildEntityHistoryStrengthBean(modelBuilder);
        buildEntityEmsRecordInfo(modelBuilder);
        return modelBuilder.build();
    }

    private static void buildEntityEmsRecordBean(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("EmsRecordBean");
        // lastPropertyId repeats the id and uid of the highest property, recordInfoId with id 21.
        // Adding a property here means giving it id 22 and a new uid, then moving lastPropertyId
        // to that pair.
        entityBuilder.id(1, 1694774053855615206L)
                .lastPropertyId(21, 8463187331481112540L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 3783270400809700564L)
                .flags(1);
        // muscle1 to muscle10 take consecutive property ids 2 to 11, and property ids in this
        // entity run without gaps from 1 to 21.
        entityBuilder.property("muscle1", 5).id(2, 6497001205655915893L)
                .flags(4);
        entityBuilder.property("muscle2", 5).id(3, 6099862403547447696L)
                .flags(4);
        entityBuilder.property("muscle3", 5).id(4, 4248728418599393046L)
                .flags(4);
        entityBuilder.property("muscle4", 5).id(5, 8432955571537220738L)
                .flags(4);
        entityBuilder.property("muscle5", 5).id(6, 4085658993783739151L)
                .flags(4);
        entityBuilder.property("muscle6", 5).id(7, 7863306309406858397L)
                .flags(4);
        entityBuilder.property("muscle7", 5).id(8, 795362422070286605L)
                .flags(4);
        entityBuilder.property("muscle8", 5).id(9, 7764874238828497224L)
                .flags(4);
        entityBuilder.property("muscle9", 5).id(10, 705768884261229614L)
                .flags(4);
        entityBuilder.property("muscle10", 5).id(11, 6737678982636838770L)
                .flags(4);
        // The pulse settings continue at ids 12 to 16, which differ from the same-named properties
        // in EmsConfigBean, where pulseInterval is 5. Property ids belong to one entity and are
        // not shared by name.
        entityBuilder.property("pulseInterval", 5).id(12, 2186967945457063405L)
                .flags(4);
        entityBuilder.property("pulsePause", 5).id(13, 4076030485976874273L)
                .flags(4);
        entityBuilder.property("pulseIncrement", 5).id(14, 8369671123679177365L)
                .flags(4);
        entityBuilder.property("pulseWidth", 5).id(15, 6240740215554390607L)
                .flags(4);
        entityBuilder.property("pulseFrequency", 5).id(16, 121202698968386784L)
                .flags(4);
        entityBuilder.property("pointTimeUnix", 6).id(17, 7827530409527218639L)
                .flags(4);
        entityBuilder.property("pointMills", 6).id(18, 5248925857166133355L)
                .flags(4);
        entityBuilder.property("minorRunTimes", 7).id(19, 6881777618027914213L)
                .flags(4);
        entityBuilder.property("type", 5).id(20, 6822890584690245347L)
                .flags(4);
        // recordInfoId names EmsRecordInfo as its target entity and recordInfo as the link name.
        // It also carries index id 1, the first of the three indexes counted by lastIndexId in
        // getModel.
        entityBuilder.property("recordInfoId", "EmsRecordInfo", "recordInfo", 11).id(21, 8463187331481112540L)
                .flags(1548).indexId(1, 1530627028371959645L);
        // entityDone() closes this entity before getModel starts the next one with
        // modelBuilder.entity.
        entityBuilder.entityDone();
    }

    private static void buildEntityEmsConfigBean(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("EmsConfigBean");
        // Property ids run from 1 to 25 here, and the id property sits at 23 after the other
        // fields. A property's id is therefore independent of its role in the entity.
        entityBuilder.id(2, 1602946406924946432L)
                .lastPropertyId(25, 6389670089932165638L);
        entityBuilder.flags(1);
        entityBuilder.property("name", 9).id(1, 3745471565863953433L);
        entityBuilder.property("trainingProgram", 5).id(2, 8344505487922522566L)
                .flags(4);
        entityBuilder.property("trainingTime", 5).id(3, 127330385255295549L)
                .flags(4);
        entityBuilder.property("waveform", 5).id(4, 2170459492711154854L)
                .flags(4);
        entityBuilder.property("pulseInterval", 5).id(5, 7266128183752754947L)
                .flags(4);
        entityBuilder.property("pulsePause", 5).id(6, 6079117304893516080L)
                .flags(4);
        entityBuilder.property("pulseIncrement", 5).id(7, 4964356521327316020L)
                .flags(4);
        entityBuilder.property("pulseWidth", 5).id(8, 6468020673315092038L)
                .flags(4);
        entityBuilder.property("pulseFrequency", 5).id(9, 2682913611382283031L)
                .flags(4);
        entityBuilder.property("muscle1", 5).id(10, 6680440515613759278L)
                .flags(4);
        entityBuilder.property("muscle2", 5).id(11, 4068728980169631353L)
                .flags(4);
        entityBuilder.property("muscle3", 5).id(12, 204876244748436L)
                .flags(4);
        entityBuilder.property("muscle4", 5).id(13, 1260854159127909606L)
                .flags(4);
        entityBuilder.property("muscle5", 5).id(14, 3710123628012845103L)
                .flags(4);
        entityBuilder.property("muscle6", 5).id(15, 5468667189839928590L)
                .flags(4);
        entityBuilder.property("muscle7", 5).id(16, 8266285166045424048L)
                .flags(4);
        entityBuilder.property("muscle8", 5).id(17, 8750567496370516305L)
                .flags(4);
        entityBuilder.property("muscle9", 5).id(18, 2266080622469105529L)
                .flags(4);
        entityBuilder.property("muscle10", 5).id(19, 5372968154550857312L)
                .flags(4);
        entityBuilder.property("devType", 5).id(20, 6991372580721283698L)
                .flags(4);
        entityBuilder.property("emsconfigId", 9).id(21, 9120459868395478375L);
        entityBuilder.property("totalStrength", 5).id(22, 2837235707302267189L)
                .flags(4);
        entityBuilder.property("id", 6).id(23, 655764904743281284L)
                .flags(129);
        entityBuilder.property("isDefault", 1).id(24, 610337700451570144L)
                .flags(4);
        entityBuilder.property("sort", 5).id(25, 6389670089932165638L)
                .flags(4);
        entityBuilder.entityDone();
    }

    /**
     * Same shape as the other builders: property ids 1 to 9, with lastPropertyId pointing at the
     * link property configParentId.
     */
    private static void buildEntityEmsPreConfigBean(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("EmsPreConfigBean");
        entityBuilder.id(3, 3300646043965540962L)
                .lastPropertyId(9, 8208323700512246648L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 3856220877120063297L)
                .flags(129);
        entityBuilder.property("name", 9).id(2, 1047608600028713176L);
        entityBuilder.property("loopNum", 5).id(3, 2675873384035078519L)
                .flags(4);
        entityBuilder.property("upTime", 5).id(4, 1398436526274091119L)
                .flags(4);
        entityBuilder.property("upFrequency", 5).id(5, 6604526370872379097L)
                .flags(4);
        entityBuilder.property("downTime", 5).id(6, 4854093519634255707L)
                .flags(4);
        entityBuilder.property("downFrequency", 5).id(7, 8356083454892837606L)
                .flags(4);
        entityBuilder.property("stage", 5).id(8, 7683218383847452321L)
                .flags(4);
        // configParentId refers to EmsPreConfigResponse by its entity name string, so renaming
        // that entity means changing this string too. It takes index id 2.
        entityBuilder.property("configParentId", "EmsPreConfigResponse", "configParent", 11).id(9, 8208323700512246648L)
                .flags(1548).indexId(2, 994307690615756267L);
        entityBuilder.entityDone();
    }

    private static void buildEntityEmsTrainRecordBean(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("EmsTrainRecordBean");
        // Entity id 8 is the highest entity id and is repeated in lastEntityId in getModel, even
        // though this entity is built fourth. Its property ids run from 1 to 33.
        entityBuilder.id(8, 114816332853601838L)
                .lastPropertyId(33, 5696004211536862963L);
        entityBuilder.flags(1);
        entityBuilder.property("name", 9).id(1, 8307495784748692283L);
        entityBuilder.property("trainingProgram", 5).id(2, 3554823282159168470L)
                .flags(4);
        entityBuilder.property("trainingTime", 5).id(3, 629194764990421982L)
                .flags(4);
        entityBuilder.property("waveform", 5).id(4, 2012232685472290768L)
                .flags(4);
        entityBuilder.property("pulseInterval", 5).id(5, 194738980131640908L)
                .flags(4);
        entityBuilder.property("pulsePause", 5).id(6, 7390996269602457309L)
                .flags(4);
        entityBuilder.property("pulseIncrement", 5).id(7, 568375625623621871L)
                .flags(4);
        entityBuilder.property("pulseWidth", 5).id(8, 2121517673802617991L)
                .flags(4);
        entityBuilder.property("pulseFrequency", 5).id(9, 6229181411266686148L)
                .flags(4);
        entityBuilder.property("muscle1", 5).id(10, 7379735758331998241L)
                .flags(4);
        entityBuilder.property("muscle2", 5).id(11, 4146395129628416089L)
                .flags(4);
        entityBuilder.property("muscle3", 5).id(12, 5237046578921714223L)
                .flags(4);
        entityBuilder.property("muscle4", 5).id(13, 5678908863522663472L)
                .flags(4);
        entityBuilder.property("muscle5", 5).id(14, 3926871064983542342L)
                .flags(4);
        entityBuilder.property("muscle6", 5).id(15, 9120189525093569748L)
                .flags(4);
        entityBuilder.property("muscle7", 5).id(16, 2152954877735986608L)
                .flags(4);
        entityBuilder.property("muscle8", 5).id(17, 6891310000191785744L)
                .flags(4);
        entityBuilder.property("muscle9", 5).id(18, 6704670886832319294L)
                .flags(4);
        entityBuilder.property("muscle10", 5).id(19, 755371206117785565L)
                .flags(4);
        entityBuilder.property("devType", 5).id(20, 5904017244823067662L)
                .flags(4);
        entityBuilder.property("emsconfigId", 9).id(21, 529180497010599028L);
        entityBuilder.property("totalStrength", 5).id(22, 1960481467253536976L)
                .flags(4);
        // As in EmsConfigBean, id is property 23, so the first 22 property ids of the two entities
        // match by name, from name at 1 through totalStrength at 22. Their uids all differ, so
        // they remain separate properties of separate entities.
        entityBuilder.property("id", 6).id(23, 7940314287254229972L)
                .flags(1);
        entityBuilder.property("pointTime", 9).id(24, 1391685121313731923L);
        entityBuilder.property("pointTimeMills", 6).id(25, 2346558668018565617L)
                .flags(2);
        entityBuilder.property("deviceEUI", 9).id(26, 3385048441429996629L);
        entityBuilder.property("deviceVer", 9).id(27, 4702735564899339398L);
        entityBuilder.property("deviceMac", 9).id(28, 8442644040512921175L);
        entityBuilder.property("isCompex", 1).id(29, 6088950384916261963L)
                .flags(4);
        entityBuilder.property("minorRunTimes", 7).id(30, 5907676438597407125L)
                .flags(4);
        entityBuilder.property("offLineTimeMills", 6).id(31, 1316021474801294119L)
                .flags(4);
        entityBuilder.property("startMills", 6).id(32, 5524826725751472218L)
                .flags(4);
        // stage, id 33, is the pair that lastPropertyId refers to, so the next property added to
        // this entity would take id 34.
        entityBuilder.property("stage", 5).id(33, 5696004211536862963L)
                .flags(4);
        entityBuilder.entityDone();
    }

    private static void buildEntityEmsPreConfigResponse(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("EmsPreConfigResponse");
        // Entity id 4, with property ids running from 1 to 11 and sort as the last.
        entityBuilder.id(4, 4058651870028798684L)
                .lastPropertyId(11, 7281383047006305509L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 86511290927566623L)
                .flags(129);
        entityBuilder.property("name", 9).id(2, 290381618956547790L);
        entityBuilder.property("trainTime", 5).id(3, 5948961497141721709L)
                .flags(4);
        // trainingProgram is the only property with an index that is not a link to another entity.
        // It holds index id 3, the pair repeated in lastIndexId in getModel, and uses flag value
        // 12 instead of the 4 on its neighbours.
        entityBuilder.property("trainingProgram", 5).id(4, 1124512914063001580L)
                .flags(12).indexId(3, 7720908265435877824L);
        entityBuilder.property("incr", 5).id(5, 3575599928574609616L)
                .flags(4);
        entityBuilder.property("wdth", 5).id(6, 6274945156484045998L)
                .flags(4);
        entityBuilder.property("type", 5).id(7, 1054775288650908576L)
                .flags(4);
        entityBuilder.property("loopNum", 5).id(8, 7580032311546430656L)
                .flags(4);
        entityBuilder.property("imageUrl", 9).id(9, 3403918730207760116L);
        entityBuilder.property("imageAfterUrl", 9).id(10, 4223906952645790799L);
        entityBuilder.property("sort", 5).id(11, 7281383047006305509L)
                .flags(4);
        entityBuilder.entityDone();
    }

    private static void buildEntityCompexHistoryStrength(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("CompexHistoryStrength");
        // This builder, along with those for HistoryStrengthBean and EmsRecordInfo, makes no
        // entityBuilder.flags call. The five entities built before them each do.
        entityBuilder.id(5, 7383502049598953254L)
                .lastPropertyId(3, 5215124380101585583L);
        entityBuilder.property("id", 6).id(1, 6863743034730541531L)
                .flags(129);
        entityBuilder.property("upStrength", 5).id(2, 1889715301444059662L)
                .flags(4);
        entityBuilder.property("downStrength", 5).id(3, 5215124380101585583L)
                .flags(4);
        entityBuilder.entityDone();
    }

    private static void buildEntityHistoryStrengthBean(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("HistoryStrengthBean");
        // Two properties only; lastPropertyId 2 names strength, the higher of the two.
        entityBuilder.id(6, 2967122916367998621L)
                .lastPropertyId(2, 5059482542255897123L);
        entityBuilder.property("id", 6).id(1, 1321102313026474739L)
                .flags(129);
        entityBuilder.property("strength", 5).id(2, 5059482542255897123L)
                .flags(4);
        entityBuilder.entityDone();
    }

    private static void buildEntityEmsRecordInfo(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("EmsRecordInfo");
        // EmsRecordInfo is the target of EmsRecordBean.recordInfoId but declares no property
        // pointing back. In this model, the link is stored only on the EmsRecordBean side.
        entityBuilder.id(7, 8150616333551372449L)
                .lastPropertyId(11, 1433121964989504856L);
        // The id property uses flag value 1, as in EmsRecordBean and EmsTrainRecordBean, and not
        // the 129 used by the other entities.
        entityBuilder.property("id", 6).id(1, 4239488170590123245L)
                .flags(1);
        entityBuilder.property("deviceEUI", 9).id(2, 6342093299517037825L);
        entityBuilder.property("deviceVer", 9).id(3, 8695972558436498913L);
        entityBuilder.property("trainingProgram", 5).id(4, 5997085532848235063L)
                .flags(4);
        entityBuilder.property("startTimeUnix", 6).id(5, 3854711135028371215L)
                .flags(4);
        entityBuilder.property("stageMills", 6).id(6, 8276398535189648813L)
                .flags(4);
        entityBuilder.property("endTimes", 6).id(7, 4547852023899648270L)
                .flags(4);
        entityBuilder.property("offlineTime", 6).id(8, 2443901160086274895L)
                .flags(4);
        entityBuilder.property("stage", 5).id(9, 6318798467427720775L)
                .flags(4);
        entityBuilder.property("repeats", 5).id(10, 8514156852795317143L)
                .flags(4);
        // minor, property 11, is the pair lastPropertyId refers to, so a property added to this
        // entity would take id 12 and become the new last pair.
        entityBuilder.property("minor", 5).id(11, 1433121964989504856L)
                .flags(4);
        entityBuilder.entityDone();
    }
}
