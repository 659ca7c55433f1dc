package com.sysazo.components.map3.render.manager.meshcluster;

/** The data of one mesh cluster, handed to the click listener of its drawn segments. */
public class NTMeshClusterData {
}
